/*
 * Stand-in for the Flamingo channel SDK (a sign-in and billing service, not rebuilt here): a player
 * info upload's result; 0 is success.
 */
package com.flamingo.sdk.access;

public class GPUploadPlayerInfoResult {

    public int mResultCode;
}
