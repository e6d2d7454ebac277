/*
 * Receives the outcome of YSDK login and pay. A success hands over the SDK's own result object, a
 * failure only its message text, and resetLogin carries nothing.
 */
package com.veldeza.game.common.channels.ysdk.callback;

import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.UserLoginRet;

/**
 * Implemented by a game's YSDK adapter: receives the login and pay results YsdkCallback maps.
 */
public interface ChannelCallback {

    void onLoginSuccess(UserLoginRet ret);

    void onLoginFailed(String message);

    void resetLogin();

    void onPaySuccess(PayRet ret);

    void onPayFailed(String message);
}
