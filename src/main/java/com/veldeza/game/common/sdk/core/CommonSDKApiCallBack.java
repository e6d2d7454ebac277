/*
 * Each method receives one job's outcome as JSON text. initFinish carries code, message and data
 * holding the uuid, as the tests read it.
 */
package com.veldeza.game.common.sdk.core;

/**
 * Implemented by the game: each channel adapter reports its results here as JSON text.
 */
public interface CommonSDKApiCallBack {

    void initFinish(String result);

    void changeAccount(String result);

    void exchangeGift(String result);

    void payHistory(String result);

    void rebateComplete(String result);

    void payComplete(String result);

    void adAwardSuccess(String result);
}
