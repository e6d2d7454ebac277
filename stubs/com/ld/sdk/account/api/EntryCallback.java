/*
 * Stand-in for the LD channel SDK (a sign-in and billing service, not rebuilt here): enter-game
 * result.
 */
package com.ld.sdk.account.api;

public interface EntryCallback {

    void callback(int code, String desc);
}
