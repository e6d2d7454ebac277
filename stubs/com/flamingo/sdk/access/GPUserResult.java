/*
 * Stand-in for the Flamingo channel SDK (a sign-in and billing service, not rebuilt here): a login
 * result; 0 is success, 1 failure.
 */
package com.flamingo.sdk.access;

public class GPUserResult {

    public int mErrCode;
}
