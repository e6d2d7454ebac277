/*
 * Stand-in for the Samsung IAppPay and notice SDKs (sign-in and billing services, not rebuilt
 * here): the notices answer at once: no login notice to show (0), the
 * quit notice confirmed (2).
 */
package com.samsung.sdk.notice;

import android.app.Activity;

import com.samsung.sdk.notice.callback.SamsungNoticeLoginCallback;
import com.samsung.sdk.notice.callback.SamsungNoticeQuitCallback;

public class SamsungNoticeSdk {

    public static void showLoginNotice(Activity activity, String appId, String noticeParams,
            SamsungNoticeLoginCallback callback) {
        callback.noticeLoginCallBack(0, "暂无公告");
    }

    public static void showQuitNotice(Activity activity, SamsungNoticeQuitCallback callback) {
        callback.noticeQuitCallBack(2, "退出游戏");
    }
}
