/*
 * Stand-in for the vivo ads SDK (an ad service, not rebuilt here): loadAd() delivers a response (an
 * empty position id fails the load); the lifecycle calls are logged under the tag "VideoAD".
 */
package com.vivo.ad.video;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

public class VideoAD implements ActivityBridge {

    private final String posId;
    private final VideoAdListener listener;

    public VideoAD(Activity activity, String posId, VideoAdListener listener) {
        this.posId = posId;
        this.listener = listener;
    }

    public void loadAd() {
        if (TextUtils.isEmpty(posId)) {
            listener.onAdFailed("广告位id为空");
        } else {
            listener.onAdLoad(new VideoADResponse(listener));
        }
    }

    @Override
    public void onResume() {
        Log.d("VideoAD", "resume " + posId);
    }

    @Override
    public void onPause() {
        Log.d("VideoAD", "pause " + posId);
    }
}
