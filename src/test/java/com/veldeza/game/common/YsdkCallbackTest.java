/*
 * Checks how YsdkCallback turns YSDK login, wakeup, pay and relation notifications into
 * ChannelCallback calls. The recording callback adds one string per call to calls, and each helper
 * clears that list, builds the YSDK result object with the chosen codes, notifies and returns the
 * same list. A test therefore has to assert on a result before the next helper call clears it. The
 * tables cover success codes, known failure codes with their messages, and unknown codes.
 */
package com.veldeza.game.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.kkk.tools.LogUtils;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.PersonInfo;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;
import com.veldeza.game.common.channels.ysdk.callback.ChannelCallback;
import com.veldeza.game.common.sdk.ysdk.YsdkCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** YSDK notifications, as YSDK sends them, reach the caller's ChannelCallback. */
@RunWith(RobolectricTestRunner.class)
public class YsdkCallbackTest {

    /**
     * Records channel calls in order, so a failure message followed by "reset" is told apart from
     * the reverse.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Failures record just their message, so the tests compare the exact text the player sees.
     */
    private final YsdkCallback ysdk = new YsdkCallback(new ChannelCallback() {
        @Override public void onLoginSuccess(UserLoginRet ret) { calls.add("success " + ret.flag); }
        @Override public void onLoginFailed(String message) { calls.add(message); }
        @Override public void resetLogin() { calls.add("reset"); }
        @Override public void onPaySuccess(PayRet ret) { calls.add("paid " + ret.payState); }
        @Override public void onPayFailed(String message) { calls.add(message); }
    });

    /**
     * Returns the shared list itself, not a copy, so the next helper call clears the result of
     * this one.
     */
    private List<String> login(int flag) {
        calls.clear();
        UserLoginRet ret = new UserLoginRet();
        ret.flag = flag;
        ysdk.OnLoginNotify(ret);
        return calls;
    }

    private List<String> wakeup(int flag) {
        calls.clear();
        WakeupRet ret = new WakeupRet();
        ret.flag = flag;
        ysdk.OnWakeupNotify(ret);
        return calls;
    }

    private List<String> pay(int result, int flag, int payState) {
        calls.clear();
        PayRet ret = new PayRet();
        ret.ret = result;
        ret.flag = flag;
        ret.payState = payState;
        ysdk.OnPayNotify(ret);
        return calls;
    }

    @Test
    public void loginFlags() {
        // Flag 0 is a successful login. Each known failure flag gives its message and then a
        // reset, and an unknown flag such as 9999 gives only the reset.
        assertEquals(List.of("success 0"), login(0));
        assertEquals(List.of("QQ登录失败，请重试", "reset"), login(1002));
        assertEquals(List.of("手机未安装微信，请安装后重试", "reset"), login(2000));
        assertEquals(List.of("您的账号没有进行实名认证，请实名认证后重试", "reset"), login(3101));
        // The platform is cleared first, so the assertion below shows that flag 3100 itself set it
        // to WX.
        YSDKApi.lastLoginPlatform = null;
        assertEquals(List.of("您尚未登录或者之前的登录已过期，请重试", "reset"), login(3100));
        assertEquals(ePlatform.WX, YSDKApi.lastLoginPlatform);
        assertEquals(List.of("reset"), login(9999));
    }

    @Test
    public void wakeupFlags() {
        // Wakeup 3301 and unknown flags reset the login, while 3302 and 3303 call nothing.
        assertEquals(List.of("reset"), wakeup(3301));
        assertTrue(wakeup(3302).isEmpty());
        assertTrue(wakeup(3303).isEmpty());
        assertEquals(List.of("reset"), wakeup(1));
    }

    @Test
    public void payResults() {
        // With ret 0, payState decides the outcome: 0 is paid, 1 cancelled, 2 an error, -1
        // unknown, and another state such as 7 calls nothing.
        assertEquals(List.of("paid 0"), pay(0, 0, 0));
        assertEquals(List.of("用户取消支付"), pay(0, 0, 1));
        assertEquals(List.of("支付异常,异常码：2"), pay(0, 0, 2));
        assertEquals(List.of("用户支付结果未知，建议查询余额, 异常码:-1"), pay(0, 0, -1));
        assertTrue(pay(0, 0, 7).isEmpty());
        // With ret 1, the flag decides instead: 3100 gives an expiry message and a reset, 4001 a
        // cancel, 4002 a parameter error that includes the PayRet's text, and any other flag an
        // error with its code.
        assertEquals(List.of("登录态过期，请重新登录, 异常码：3100", "reset"), pay(1, 3100, 0));
        assertEquals(List.of("用户取消支付"), pay(1, 4001, 0));
        assertTrue(pay(1, 4002, 0).get(0).startsWith("支付失败，参数错误PayRet{"));
        assertEquals(List.of("支付异常,异常码：5000"), pay(1, 5000, 0));
    }

    @Test
    public void relationLogsAndCrashHooksAnswerText() {
        UserRelationRet relation = new UserRelationRet();
        PersonInfo person = new PersonInfo();
        person.nickName = "Hero";
        relation.persons.add(person);
        // Turns logging on so LogUtils writes under the "kkk" tag, where ShadowLog can read the
        // lines back.
        LogUtils.LOG_ON = true;
        ysdk.OnRelationNotify(relation);
        // An empty relation result takes the error path and logs that the persons list is bad.
        ysdk.OnRelationNotify(new UserRelationRet());
        // Relation notifications only log and never reach the channel callback.
        assertTrue(calls.isEmpty());
        List<String> logs = ShadowLog.getLogsForTag("kkk").stream().map(log -> log.msg).collect(Collectors.toList());
        assertTrue(logs.stream().anyMatch(msg -> msg.startsWith("OnRelationNotify") && msg.contains("nick_name: Hero")));
        assertTrue(logs.stream().anyMatch(msg -> msg.endsWith("relationRet.persons is bad")));
        // The crash hooks answer text for the crash report: a fixed message prefix, and null for
        // the extra data.
        assertTrue(ysdk.OnCrashExtMessageNotify().startsWith("new Upload extra crashing message for bugly on "));
        assertNull(ysdk.OnCrashExtDataNotify());
    }
}
