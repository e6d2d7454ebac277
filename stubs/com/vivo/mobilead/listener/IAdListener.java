/*
 * Stand-in for the vivo ads SDK (an ad service, not rebuilt here): banner and interstitial events.
 */
package com.vivo.mobilead.listener;

import com.vivo.mobilead.model.VivoAdError;

public interface IAdListener {

    void onAdReady();

    void onAdFailed(VivoAdError error);

    void onAdShow();

    void onAdClick();

    void onAdClosed();
}
