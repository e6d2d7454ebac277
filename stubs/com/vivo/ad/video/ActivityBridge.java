/*
 * Stand-in for the vivo ads SDK (an ad service, not rebuilt here): the host activity's lifecycle,
 * forwarded to a video ad.
 */
package com.vivo.ad.video;

public interface ActivityBridge {

    void onResume();

    void onPause();
}
