/*
 * Stand-in for the Flamingo channel SDK (a sign-in and billing service, not rebuilt here): init
 * result observer.
 */
package com.flamingo.sdk.access;

public interface IGPSDKInitObsv {

    void onInitFinish(GPSDKInitResult result);
}
