/*
 * Stand-in for the YSDK (a sign-in and pay service, not rebuilt here): pay notifications.
 */
package com.tencent.ysdk.module.pay;

public interface PayListener {

    void OnPayNotify(PayRet ret);
}
