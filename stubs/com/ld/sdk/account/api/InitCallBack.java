/*
 * Stand-in for the LD channel SDK (a sign-in and billing service, not rebuilt here): init result.
 */
package com.ld.sdk.account.api;

public interface InitCallBack {

    void callback(int code, String desc);
}
