/*
 * Stand-in for the Samsung IAppPay and notice SDKs (sign-in and billing services, not rebuilt
 * here): quit notice result; 2 is quit.
 */
package com.samsung.sdk.notice.callback;

public interface SamsungNoticeQuitCallback {

    void noticeQuitCallBack(int resultCode, String resultInfo);
}
