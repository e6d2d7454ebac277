/*
 * Stand-in for the Flamingo channel SDK (a sign-in and billing service, not rebuilt here): hands
 * over the API once it is ready.
 */
package com.flamingo.sdk.access;

public interface Callback {

    void onCallBack(IGPApi api);
}
