/*
 * Stand-in for the Flamingo channel SDK (a sign-in and billing service, not rebuilt here): exit
 * prompt observer.
 */
package com.flamingo.sdk.access;

public interface IGPExitObsv {

    void onExitFinish(GPExitResult result);
}
