/*
 * Stand-in for the vivo ads SDK (an ad service, not rebuilt here): a loaded video; playing it runs
 * to its end at once: start, completion, close.
 */
package com.vivo.ad.video;

import android.app.Activity;

public class VideoADResponse {

    private final VideoAdListener listener;

    VideoADResponse(VideoAdListener listener) {
        this.listener = listener;
    }

    public void playVideoAD(Activity activity) {
        // The vivo SDK sends these while the video plays, not in one call.
        listener.onVideoStart();
        listener.onVideoCompletion();
        listener.onVideoClose(0);
    }
}
