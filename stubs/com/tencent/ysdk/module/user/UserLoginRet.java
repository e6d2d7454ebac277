/*
 * Stand-in for the YSDK (a sign-in and pay service, not rebuilt here): a login notification's data.
 */
package com.tencent.ysdk.module.user;

public class UserLoginRet {

    public int flag;
    public String msg;
    public int platform;
}
