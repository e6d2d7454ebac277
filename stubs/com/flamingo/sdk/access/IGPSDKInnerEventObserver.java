/*
 * Stand-in for the Flamingo channel SDK (a sign-in and billing service, not rebuilt here): events
 * the SDK raises by itself.
 */
package com.flamingo.sdk.access;

public interface IGPSDKInnerEventObserver {

    void onSdkLogout();

    void onSdkSwitchAccount();
}
