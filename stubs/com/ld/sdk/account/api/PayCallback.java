/*
 * Stand-in for the LD channel SDK (a sign-in and billing service, not rebuilt here): charge result.
 */
package com.ld.sdk.account.api;

public interface PayCallback {

    void callback(int code, String uid, String orderId, String timestamp, String desc);
}
