/*
 * Stand-in for the Flamingo channel SDK (a sign-in and billing service, not rebuilt here): purchase
 * result observer.
 */
package com.flamingo.sdk.access;

public interface IGPPayObsv {

    void onPayFinish(GPPayResult result);
}
