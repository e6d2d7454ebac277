/*
 * Stand-in for the vivo ads SDK (an ad service, not rebuilt here): why an ad failed to load.
 */
package com.vivo.mobilead.model;

public class VivoAdError {

    public int mErrorCode;
    public String mErrorMsg;

    public VivoAdError(int errorCode, String errorMsg) {
        mErrorCode = errorCode;
        mErrorMsg = errorMsg;
    }
}
