/*
 * Stand-in for the Samsung IAppPay and notice SDKs (sign-in and billing services, not rebuilt
 * here): notice params, signed as login params are.
 */
package com.samsung.sdk.notice.main;

import com.samsung.sdk.main.IAppPayOrderUtils;

public class SamsungNoticeSignUtils {

    public static String getNoticeParams(String appId, String appName, String privateKey) {
        return IAppPayOrderUtils.getLoginParams(appId, appName, privateKey);
    }
}
