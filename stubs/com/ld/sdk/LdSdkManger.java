/*
 * Stand-in for the LD channel SDK (a sign-in and billing service, not rebuilt here): its views
 * answer at once. Init needs the game id and app secret; the login view signs in a new user each
 * call (sign: MD5 of uid, timestamp and app secret); the charge view answers unpaid unless a test
 * sets the next answer; the exit view is confirmed; the float view keeps its shown state.
 */
package com.ld.sdk;

import android.app.Activity;
import android.text.TextUtils;

import com.ld.sdk.account.api.EntryCallback;
import com.ld.sdk.account.api.ExitCallBack;
import com.ld.sdk.account.api.InitCallBack;
import com.ld.sdk.account.api.LoginCallBack;
import com.ld.sdk.account.api.PayCallback;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Random;

public class LdSdkManger {

    private static final int UNPAID = 2;
    private static final LdSdkManger INSTANCE = new LdSdkManger();

    private LdInfo info;
    private String uid;
    private int nextChargeResult = UNPAID;
    private boolean floatViewShown;

    /** The last order and role the SDK was handed. */
    public LdPayInfo lastPayInfo;
    public LdGameInfo lastGameInfo;

    public static LdSdkManger getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, LdInfo info, InitCallBack callBack) {
        boolean valid = !TextUtils.isEmpty(info.gameId) && !TextUtils.isEmpty(info.appSecret);
        this.info = valid ? info : null;
        callBack.callback(valid ? 0 : 1, valid ? "初始化成功" : "参数错误");
    }

    public void showLoginView(Activity activity, LoginCallBack callBack) {
        if (info == null) {
            callBack.callback(1, null, null, null, "未初始化");
            return;
        }
        uid = String.valueOf(1000000 + new Random().nextInt(9000000));
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        callBack.callback(0, uid, timestamp, md5(uid + timestamp + info.appSecret), "登录成功");
    }

    /** Sets the code the next charge answers; later ones answer unpaid again. */
    public void answerNextCharge(int code) {
        nextChargeResult = code;
    }

    public void showChargeView(Activity activity, LdPayInfo payInfo, PayCallback callBack) {
        lastPayInfo = payInfo;
        int code = nextChargeResult;
        nextChargeResult = UNPAID;
        callBack.callback(code, uid, payInfo.orderId, String.valueOf(System.currentTimeMillis() / 1000),
                code == 0 ? "支付成功" : "未支付");
    }

    public void enterGame(Activity activity, LdGameInfo gameInfo, EntryCallback callBack) {
        lastGameInfo = gameInfo;
        callBack.callback(0, "进入游戏");
    }

    public void showExitView(Activity activity, ExitCallBack callBack) {
        callBack.onFinish(0, "退出游戏");
    }

    public void showFloatView(Activity activity) {
        floatViewShown = info != null;
    }

    public void hideFlowView(Activity activity) {
        floatViewShown = false;
    }

    public void DoRelease(Activity activity) {
        floatViewShown = false;
        info = null;
        uid = null;
    }

    public boolean isFloatViewShown() {
        return floatViewShown;
    }

    public boolean isReleased() {
        return info == null;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
