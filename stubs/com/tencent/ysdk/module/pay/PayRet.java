/*
 * Stand-in for the YSDK (a sign-in and pay service, not rebuilt here): a pay result as YSDK sends
 * it.
 */
package com.tencent.ysdk.module.pay;

public class PayRet {

    public int ret;
    public int flag;
    public int payState;
    public String msg;

    @Override
    public String toString() {
        return "PayRet{ret=" + ret + ", flag=" + flag + ", payState=" + payState + ", msg=" + msg + "}";
    }
}
