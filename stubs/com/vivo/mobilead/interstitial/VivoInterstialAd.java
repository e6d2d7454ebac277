/*
 * Stand-in for the vivo ads SDK (an ad service, not rebuilt here): load() makes the ad ready (an
 * empty position id fails it), showAd() opens a placeholder dialog that reports its show, a click
 * on it, and its close.
 */
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

public class VivoInterstialAd {

    private final Activity activity;
    private final String posId;
    private final IAdListener listener;

    public VivoInterstialAd(Activity activity, String posId, IAdListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    public void load() {
        if (TextUtils.isEmpty(posId)) {
            listener.onAdFailed(new VivoAdError(402, "广告位id为空"));
        } else {
            listener.onAdReady();
        }
    }

    public void showAd() {
        Dialog dialog = new Dialog(activity);
        TextView content = new TextView(activity);
        content.setText("插屏广告");
        content.setTextColor(Color.WHITE);
        content.setBackgroundColor(Color.rgb(63, 81, 181));
        content.setGravity(Gravity.CENTER);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onAdClick();
            }
        });
        dialog.setContentView(content);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface d) {
                listener.onAdShow();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                listener.onAdClosed();
            }
        });
        dialog.show();
    }
}
