/*
 * Stand-in for the Samsung IAppPay and notice SDKs (sign-in and billing services, not rebuilt
 * here): pay result; 0 is paid, 2 cancelled.
 */
package com.samsung.interfaces.callback;

public interface IPayResultCallback {

    void onPayResult(int resultCode, String signvalue, String resultInfo);
}
