/*
 * Stand-in for the Flamingo channel SDK (a sign-in and billing service, not rebuilt here): hands
 * over an API that answers at once. Init needs an app id and key; login signs in a new user with a
 * fresh token each call; a purchase answers unpaid (4, the player left the cashier) unless a test
 * sets the next answer; the exit prompt is confirmed at once.
 */
package com.flamingo.sdk.access;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import java.util.Random;
import java.util.UUID;

public class GPApiFactory {

    private static final int UNPAID = 4;

    private static StandInApi api;
    private static int nextPayResult = UNPAID;

    /** The last app key, purchase asked and player info uploaded, as the SDK received them. */
    public static String lastAppKey;
    public static GPSDKGamePayment lastPayment;
    public static GPSDKPlayerInfo lastPlayerInfo;

    public static void getGPApiForMarshmellow(Context context, Callback callback) {
        api = new StandInApi();
        callback.onCallBack(api);
    }

    /** Sets the code the next purchase answers; later ones answer unpaid again. */
    public static void answerNextPurchase(int errCode) {
        nextPayResult = errCode;
    }

    /** The player logs out in the SDK's own menu: the SDK raises its logout event. */
    public static void logOutInSdk() {
        api.logout();
        api.eventObserver.onSdkLogout();
    }

    private static class StandInApi implements IGPApi {

        private IGPSDKInnerEventObserver eventObserver;
        private boolean initialized;
        private String uin;
        private String token;

        @Override
        public void setLogOpen(boolean open) {
        }

        @Override
        public void onCreate(Activity activity) {
        }

        @Override
        public void setSDKInnerEventObserver(IGPSDKInnerEventObserver observer) {
            eventObserver = observer;
        }

        @Override
        public void initSdk(Activity activity, String appId, String appKey, IGPSDKInitObsv observer) {
            lastAppKey = appKey;
            initialized = !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(appKey);
            GPSDKInitResult result = new GPSDKInitResult();
            result.mInitErrCode = initialized ? 0 : 2;
            observer.onInitFinish(result);
        }

        @Override
        public void login(Context context, IGPUserObsv observer) {
            GPUserResult result = new GPUserResult();
            if (initialized) {
                uin = String.valueOf(10000000 + new Random().nextInt(90000000));
                token = UUID.randomUUID().toString().replace("-", "");
            } else {
                result.mErrCode = 1;
            }
            observer.onFinish(result);
        }

        @Override
        public String getLoginUin() {
            return uin;
        }

        @Override
        public String getLoginToken() {
            return token;
        }

        @Override
        public void buy(GPSDKGamePayment payment, IGPPayObsv observer) {
            lastPayment = payment;
            GPPayResult result = new GPPayResult();
            result.mErrCode = uin == null ? -1 : nextPayResult;
            nextPayResult = UNPAID;
            observer.onPayFinish(result);
        }

        @Override
        public void uploadPlayerInfo(GPSDKPlayerInfo info, IGPUploadPlayerInfoObsv observer) {
            lastPlayerInfo = info;
            observer.onUploadFinish(new GPUploadPlayerInfoResult());
        }

        @Override
        public String getVersion() {
            return "stand-in 1.0";
        }

        @Override
        public void exit(IGPExitObsv observer) {
            observer.onExitFinish(new GPExitResult());
        }

        @Override
        public void logout() {
            uin = null;
            token = null;
        }
    }
}
