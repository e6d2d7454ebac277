/*
 * Stand-in for the LD channel SDK (a sign-in and billing service, not rebuilt here): exit view
 * result; 0 is confirmed.
 */
package com.ld.sdk.account.api;

public interface ExitCallBack {

    void onFinish(int code, String desc);
}
