/*
 * Stand-in for the Flamingo channel SDK (a sign-in and billing service, not rebuilt here): player
 * info upload observer.
 */
package com.flamingo.sdk.access;

public interface IGPUploadPlayerInfoObsv {

    void onUploadFinish(GPUploadPlayerInfoResult result);
}
