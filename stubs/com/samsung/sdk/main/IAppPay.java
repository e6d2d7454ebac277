/*
 * Stand-in for the Samsung IAppPay SDK (a billing and sign-in service, not rebuilt here): it
 * answers at once. Login needs init with an app id and answers a sign value computed from the
 * login params (SHA-256, Base64) with their key-values; a test can have the player cancel the next
 * login. A payment answers unpaid (3) unless a test sets the next answer; a paid answer carries
 * the signed transdata it was given.
 */
package com.samsung.sdk.main;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.samsung.interfaces.callback.ILoginResultCallback;
import com.samsung.interfaces.callback.IPayResultCallback;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

public class IAppPay {

    private static final int UNPAID = 3;

    private static String appId;
    private static boolean cancelNextLogin;
    private static int nextPayResult = UNPAID;

    /** The orientation init was given: 1 portrait, 6 landscape. */
    public static int orientation;

    public static void init(Activity activity, int screenOrientation, String initAppId, String acId) {
        orientation = screenOrientation;
        appId = initAppId;
    }

    /** The player cancels the next login. */
    public static void cancelNextLogin() {
        cancelNextLogin = true;
    }

    /** Sets the code the next payment answers; later ones answer unpaid again. */
    public static void answerNextPay(int resultCode) {
        nextPayResult = resultCode;
    }

    public static void startLogin(Activity activity, String loginParams, ILoginResultCallback callback) {
        if (cancelNextLogin) {
            cancelNextLogin = false;
            callback.onCanceled();
            return;
        }
        if (TextUtils.isEmpty(appId)) {
            callback.onFaild("1001", "appid为空");
            return;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(loginParams.getBytes(StandardCharsets.UTF_8));
            Uri params = Uri.parse("?" + loginParams);
            Map<String, String> keyValues = new HashMap<String, String>();
            for (String name : params.getQueryParameterNames()) {
                keyValues.put(name, params.getQueryParameter(name));
            }
            callback.onSuccess(Base64.getEncoder().encodeToString(digest), keyValues);
        } catch (Exception e) {
            callback.onFaild("1002", String.valueOf(e.getMessage()));
        }
    }

    public static void startPay(Activity activity, String loginParams, String transdata, IPayResultCallback callback) {
        int code = nextPayResult;
        nextPayResult = UNPAID;
        if (code == 0) {
            callback.onPayResult(0, transdata, "支付成功");
        } else {
            callback.onPayResult(code, null, code == 2 ? "支付取消" : "未支付");
        }
    }
}
