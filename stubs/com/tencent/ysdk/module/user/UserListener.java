/*
 * Stand-in for the YSDK (a sign-in and pay service, not rebuilt here): user notifications.
 */
package com.tencent.ysdk.module.user;

public interface UserListener {

    void OnLoginNotify(UserLoginRet ret);

    void OnWakeupNotify(WakeupRet ret);

    void OnRelationNotify(UserRelationRet ret);
}
