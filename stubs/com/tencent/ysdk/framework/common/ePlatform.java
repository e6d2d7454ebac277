/*
 * Stand-in for the YSDK (a sign-in and pay service, not rebuilt here): the platforms a login names.
 */
package com.tencent.ysdk.framework.common;

public enum ePlatform {
    None, QQ, WX
}
