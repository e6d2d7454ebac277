/*
 * Stand-in for the Flamingo channel SDK (a sign-in and billing service, not rebuilt here): an exit
 * prompt's result.
 */
package com.flamingo.sdk.access;

public class GPExitResult {

    public int mResultCode;
}
