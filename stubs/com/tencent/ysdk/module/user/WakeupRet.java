/*
 * Stand-in for the YSDK (a sign-in and pay service, not rebuilt here): a wakeup notification's
 * data.
 */
package com.tencent.ysdk.module.user;

public class WakeupRet {

    public int flag;
    public String msg;
    public int platform;
}
