/*
 * Stand-in for the Flamingo channel SDK (a sign-in and billing service, not rebuilt here): login
 * result observer.
 */
package com.flamingo.sdk.access;

public interface IGPUserObsv {

    void onFinish(GPUserResult result);
}
