/*
 * Stand-in for the Samsung IAppPay and notice SDKs (sign-in and billing services, not rebuilt
 * here): login result.
 */
package com.samsung.interfaces.callback;

import java.util.Map;

public interface ILoginResultCallback {

    void onSuccess(String signValue, Map<String, String> keyValues);

    void onFaild(String errorCode, String errorMessage);

    void onCanceled();
}
