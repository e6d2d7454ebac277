/*
 * Stand-in for the LD channel SDK (a sign-in and billing service, not rebuilt here): login result
 * with the signed user.
 */
package com.ld.sdk.account.api;

public interface LoginCallBack {

    void callback(int code, String uid, String timestamp, String sign, String desc);
}
