/*
 * Stand-in for the vivo ads SDK (an ad service, not rebuilt here): video ad events.
 */
package com.vivo.ad.video;

public interface VideoAdListener {

    void onAdLoad(VideoADResponse response);

    void onAdFailed(String msg);

    void onVideoStart();

    void onVideoError(String msg);

    void onVideoClose(int position);

    void onVideoCompletion();

    void onFrequency();

    void onNetError(String msg);
}
