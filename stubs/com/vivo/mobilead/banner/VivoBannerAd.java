/*
 * Stand-in for the vivo ads SDK (an ad service, not rebuilt here): the banner is a plain
 * placeholder view; it reports its show when attached to a window, a click on it, and its close
 * button. An empty position id fails the load and gives no view. Refreshes are not simulated.
 */
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoBannerAd {

    private final Activity activity;
    private final IAdListener listener;
    private final boolean loaded;
    private boolean showClose;

    public VivoBannerAd(Activity activity, String posId, IAdListener listener) {
        this.activity = activity;
        this.listener = listener;
        loaded = !TextUtils.isEmpty(posId);
        if (loaded) {
            listener.onAdReady();
        } else {
            listener.onAdFailed(new VivoAdError(402, "广告位id为空"));
        }
    }

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }

    /**
     * The seconds are ignored here, whereas the vivo banner loads a new ad at that interval.
     */
    public void setRefresh(int seconds) {
    }

    /** Nothing refreshes in this stand-in, so there is nothing to stop. */
    public void destroy() {
    }

    public View getAdView() {
        if (!loaded) {
            return null;
        }
        final LinearLayout banner = new LinearLayout(activity);
        banner.setBackgroundColor(Color.rgb(255, 193, 7));
        TextView content = new TextView(activity);
        content.setText("广告");
        content.setTextColor(Color.BLACK);
        content.setGravity(Gravity.CENTER);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick();
            }
        });
        banner.addView(content, new LinearLayout.LayoutParams(0, 120, 1f));
        if (showClose) {
            TextView close = new TextView(activity);
            close.setText("关闭");
            close.setTextColor(Color.WHITE);
            close.setBackgroundColor(Color.DKGRAY);
            close.setGravity(Gravity.CENTER);
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ViewGroup) banner.getParent()).removeView(banner);
                    listener.onAdClosed();
                }
            });
            banner.addView(close, new LinearLayout.LayoutParams(120, 120));
        }
        banner.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdShow();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return banner;
    }
}
