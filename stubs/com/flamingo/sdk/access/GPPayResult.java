/*
 * Stand-in for the Flamingo channel SDK (a sign-in and billing service, not rebuilt here): a
 * purchase result; 0 is paid.
 */
package com.flamingo.sdk.access;

public class GPPayResult {

    public int mErrCode;

    @Override
    public String toString() {
        return "GPPayResult{mErrCode=" + mErrCode + "}";
    }
}
