/*
 * Stand-in for the YSDK (a sign-in and pay service, not rebuilt here): a login call only records
 * the platform it was asked for; no sign-in page exists.
 */
package com.tencent.ysdk.api;

import com.tencent.ysdk.framework.common.ePlatform;

public class YSDKApi {

    /** The platform of the latest login call, null before one. */
    public static ePlatform lastLoginPlatform;

    public static void login(ePlatform platform) {
        lastLoginPlatform = platform;
    }
}
