/*
 * Stand-in for the YSDK (a sign-in and pay service, not rebuilt here): crash hooks YSDK's Bugly
 * asks.
 */
package com.tencent.ysdk.module.bugly;

public interface BuglyListener {

    String OnCrashExtMessageNotify();

    byte[] OnCrashExtDataNotify();
}
