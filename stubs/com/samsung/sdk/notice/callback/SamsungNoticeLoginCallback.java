/*
 * Stand-in for the Samsung IAppPay and notice SDKs (sign-in and billing services, not rebuilt
 * here): login notice result.
 */
package com.samsung.sdk.notice.callback;

public interface SamsungNoticeLoginCallback {

    void noticeLoginCallBack(int resultCode, String resultInfo);
}
