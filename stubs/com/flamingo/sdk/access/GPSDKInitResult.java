/*
 * Stand-in for the Flamingo channel SDK (a sign-in and billing service, not rebuilt here): an init
 * result; 0 is success.
 */
package com.flamingo.sdk.access;

public class GPSDKInitResult {

    public int mInitErrCode;
}
