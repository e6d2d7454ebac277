/*
 * Relays YSDK login, wake-up, relation, crash-report and payment notifications to a
 * ChannelCallback. Each listener method reads the result's flag or state code and then either
 * forwards the success object, reports a failure message or tells the channel to reset its login;
 * some codes are only logged. The callback sits in a static field set by the constructor, so every
 * instance uses whichever callback was passed last. It must be set before YSDK delivers any
 * notification.
 */
package com.veldeza.game.common.sdk.ysdk;

import cn.kkk.tools.LogUtils;

import com.veldeza.game.common.channels.ysdk.callback.ChannelCallback;
import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.bugly.BuglyListener;
import com.tencent.ysdk.module.pay.PayListener;
import com.tencent.ysdk.module.pay.PayRet;
import com.tencent.ysdk.module.user.PersonInfo;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class YsdkCallback implements BuglyListener, PayListener, UserListener  {

    /**
     * Static and public: each constructor call replaces the target for all instances, and other
     * code can swap it too.
     */
    public static ChannelCallback channelCallback;

    public YsdkCallback(ChannelCallback callback) {
        channelCallback = callback;
    }


    /**
     * Flag 0 passes the whole login result to onLoginSuccess; each listed nonzero flag reports its
     * own failure text and then resets login so the channel can start over.
     */
    @Override
    public void OnLoginNotify(UserLoginRet ret) {

        LogUtils.d("OnLoginNotify");
        LogUtils.d("ret.flag:" + ret.flag);

        switch(ret.flag){
            case 0:
                channelCallback.onLoginSuccess(ret);
                break;
            case 1001:
                channelCallback.onLoginFailed("用户取消授权，请重试");
                channelCallback.resetLogin();
                break;
            case 1002:
                channelCallback.onLoginFailed("QQ登录失败，请重试");
                channelCallback.resetLogin();
                break;
            case 1003:
                channelCallback.onLoginFailed("QQ登录异常，请重试");
                channelCallback.resetLogin();
                break;
            case 1004:
                channelCallback.onLoginFailed("手机未安装手Q，请安装后重试");
                channelCallback.resetLogin();
                break;
            case 1005:
                channelCallback.onLoginFailed("手机手Q版本太低，请升级后重试");
                channelCallback.resetLogin();
                break;
            case 2000:
                channelCallback.onLoginFailed("手机未安装微信，请安装后重试");
                channelCallback.resetLogin();
                break;
            case 2001:
                channelCallback.onLoginFailed("手机微信版本太低，请升级后重试");
                channelCallback.resetLogin();
                break;
            case 2002:
                channelCallback.onLoginFailed("用户取消授权，请重试");
                channelCallback.resetLogin();
                break;
            case 2003:
                channelCallback.onLoginFailed("用户拒绝了授权，请重试");
                channelCallback.resetLogin();
                break;
            case 2004:
                channelCallback.onLoginFailed("微信登录失败，请重试");
                channelCallback.resetLogin();
                break;
            case 3100:
                channelCallback.onLoginFailed("您尚未登录或者之前的登录已过期，请重试");
                channelCallback.resetLogin();
                // Unlike the other failures, flag 3100 also starts a new login at once, always
                // with ePlatform.WX, whatever platform was used before.
                YSDKApi.login(ePlatform.WX);
                break;
            case 3101:
                channelCallback.onLoginFailed("您的账号没有进行实名认证，请实名认证后重试");
                channelCallback.resetLogin();
                break;
            // An unlisted flag reports no failure to the channel; it only resets login.
            default:
                LogUtils.d("其它登录方式");
                channelCallback.resetLogin();
                break;
        }
    }

    /**
     * Only 3301 and unlisted flags reset login; 3302 does nothing and 3303 only logs, so the
     * current session survives those two.
     */
    @Override
    public void OnWakeupNotify(WakeupRet ret) {
        LogUtils.d("OnWakeupNotify");
        LogUtils.d("flag:" + ret.flag);
        LogUtils.d("msg:" + ret.msg);
        LogUtils.d("platform:" + ret.platform);

        if (3302 == ret.flag) {
            // nothing to do for this flag
        } else if (ret.flag == 3303) {
            LogUtils.d("diff account");
        } else if (ret.flag == 3301) {
            LogUtils.d("need login");
            channelCallback.resetLogin();
        } else {
            LogUtils.d("logout");
            channelCallback.resetLogin();
        }
    }

    /**
     * Diagnostic only: builds one log string and never calls the channel callback.
     */
    @Override
    public void OnRelationNotify(UserRelationRet ret) {
        String result = "";
        result += ("flag:" + ret.flag + "\n");
        result += ("msg:" + ret.msg + "\n");
        result += ("platform:" + ret.platform + "\n");
        // Only the first person in the list is logged; a null or empty list logs a fixed marker
        // instead.
        if (null != ret.persons && ret.persons.size() > 0) {
            PersonInfo info = ret.persons.firstElement();
            String nick_name = "nick_name: " + info.nickName + "\n";
            String open_id = "open_id: " + info.openId + "\n";
            String userId = "userId: " + info.userId + "\n";
            String gender = "gender: " + info.gender + "\n";
            String picture_small = "picture_small: " + info.pictureSmall
                    + "\n";
            String picture_middle = "picture_middle: " + info.pictureMiddle
                    + "\n";
            String picture_large = "picture_large: " + info.pictureLarge + "\n";
            String provice = "provice: " + info.province + "\n";
            String city = "city: " + info.city + "\n";
            String country = "country: " + info.country + "\n";
            result += "UserInfoResponse json: \n" + nick_name + open_id
                    + userId + gender + picture_small + picture_middle
                    + picture_large + provice + city + country;

        } else {
            result += ("relationRet.persons is bad");
        }

        LogUtils.d("OnRelationNotify" + result);
    }

    /**
     * Returns extra text attached to crash reports, stamped with the current time in the device's
     * default time zone; a new SimpleDateFormat is made on each call.
     */
    @Override
    public String OnCrashExtMessageNotify() {

        LogUtils.d("OnCrashExtMessageNotify called");
        Date curDate = new Date();
        String str = "new Upload extra crashing message for bugly on ";
        DateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return str + fmt.format(curDate);


    }

    /**
     * Returning null attaches no binary data to crash reports.
     */
    @Override
    public byte[] OnCrashExtDataNotify() {
        return null;
    }

    @Override
    public void OnPayNotify(PayRet ret) {
        LogUtils.d(ret.toString());
        // ret.ret decides which code is read: when it is 0 the outcome is in payState, otherwise
        // in flag.
        if (ret.ret == 0) {
            // Only payState 0 reports success; states other than 0, 1, 2 and -1 fall through and
            // the channel hears nothing.
            switch (ret.payState) {
                case 0:
                    channelCallback.onPaySuccess(ret);
                    break;
                case 1:
                    channelCallback.onPayFailed("用户取消支付");
                    break;
                case 2:
                    // The code in this message is always 2, and in the next case always -1,
                    // because the case label fixes it.
                    channelCallback.onPayFailed("支付异常,异常码：" + ret.payState);
                    break;
                case -1:
                    channelCallback.onPayFailed("用户支付结果未知，建议查询余额, 异常码:" + ret.payState);
                    break;
                default:
                    break;
            }
        } else {
            switch (ret.flag) {
                // Flag 3100 both fails the payment and resets login, the only payment path that
                // resets.
                case 3100:
                    channelCallback.onPayFailed("登录态过期，请重新登录, 异常码：" + ret.flag);
                    channelCallback.resetLogin();
                    break;
                case 4001:
                    channelCallback.onPayFailed("用户取消支付");
                    break;
                case 4002:
                    // Appends the whole result's toString to the message, so every field is
                    // visible when diagnosing.
                    channelCallback.onPayFailed("支付失败，参数错误" + ret.toString());
                    break;
                default:
                    // Any other flag still reports a failure and carries the raw flag value.
                    channelCallback.onPayFailed("支付异常,异常码：" + ret.flag);
                    break;
            }

        }

    }

}
