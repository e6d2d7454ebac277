/*
 * Connects the game's common SDK channel interface to the IAppPay login and payment SDK, the
 * SamsungNoticeSdk notice screens and a backend reached through request objects. init asks the
 * backend for the package config, starts IAppPay, and then runs the IAppPay login. The login
 * signature is sent to LoginRequest to get user_id and uuid, and only after that does
 * apiCallBack.initFinish fire. Gift, pay, history, rebate, FAQ and delivery calls then read the
 * shared fields userId, uuid, roleBean, appId, the keys and isOnline, so they expect that chain to
 * have finished. Errors during init and login open a dialog whose confirm button starts init
 * again, while other failures only show a toast.
 */
package com.veldeza.game.common.channels.vendor.samsung;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Process;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.kkk.tools.AppUtils;
import cn.kkk.tools.LogUtils;
import cn.kkk.tools.SPUtils;
import cn.kkk.tools.location.LocationUtils;

import com.veldeza.game.common.sdk.activity.CommonFAQSActivity;
import com.veldeza.game.common.sdk.ad.FaqUrlRequest;
import com.veldeza.game.common.sdk.ad.GiftExchangeRequest;
import com.veldeza.game.common.sdk.ad.InitRequest;
import com.veldeza.game.common.sdk.ad.LoginRequest;
import com.veldeza.game.common.sdk.ad.PayCompleteRequest;
import com.veldeza.game.common.sdk.ad.PayHistoryRequest;
import com.veldeza.game.common.sdk.ad.PayOrderRequest;
import com.veldeza.game.common.sdk.ad.RebateRequest;
import com.veldeza.game.common.sdk.ad.SecretNotifyRequest;
import com.veldeza.game.common.sdk.channel.SdkChannel;
import com.veldeza.game.common.sdk.core.CommonSDKApiCallBack;
import com.veldeza.game.common.sdk.entity.CommonInitBean;
import com.veldeza.game.common.sdk.entity.CommonPayInfoBean;
import com.veldeza.game.common.sdk.entity.CommonRebateBean;
import com.veldeza.game.common.sdk.entity.CommonRoleBean;
import com.veldeza.game.common.sdk.entity.CommonShareInfoBean;
import com.veldeza.game.common.sdk.ui.MessageDialog;
import com.veldeza.game.common.sdk.ui.PaySelectDialog;
import com.veldeza.game.common.sdk.util.ActionGuard;
import com.veldeza.game.common.sdk.ysdk.RequestCallback;
import com.samsung.interfaces.callback.ILoginResultCallback;
import com.samsung.interfaces.callback.IPayResultCallback;
import com.samsung.sdk.main.IAppPay;
import com.samsung.sdk.main.IAppPayOrderUtils;
import com.samsung.sdk.notice.SamsungNoticeSdk;
import com.samsung.sdk.notice.callback.SamsungNoticeLoginCallback;
import com.samsung.sdk.notice.callback.SamsungNoticeQuitCallback;
import com.samsung.sdk.notice.main.SamsungNoticeSignUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class SamsungChannel implements SdkChannel {
    /**
     * Set on each init call and reused by showMessage, showLoginNotice and the login callbacks.
     * The public entry points use the Activity passed to them instead.
     */
    private Activity activity;
    private Context context;
    private CommonInitBean initBean;
    private CommonSDKApiCallBack apiCallBack;
    /**
     * appId, privateKey and publicKey stay null until the init response has been parsed.
     * startLogin, the pay flow and showLoginNotice all sign or verify with them.
     */
    private String appId;
    private String privateKey;
    private String publicKey;
    /**
     * Copied from the backend's is_online. It is an int field, so it reads 0 before init finishes,
     * and payComplete and notifyDelivery then take their is_online == 0 branch.
     */
    private int isOnline;
    /**
     * uuid and userId start as null and are replaced by the backend's values after login succeeds.
     * Every request builder below is handed the current values.
     */
    private String uuid;
    private String userId;
    /**
     * Stays null until the game calls reportRole. exchangeGift passes it through as it stands.
     */
    private CommonRoleBean roleBean;

    @Override
    public void onApplicationCreate(Application application) {
        this.context = application;
        //获取经纬度
        String location = LocationUtils.getLocations(application);
        // An empty location result is stored as "0,0", so readers of location_key always get a
        // comma-separated pair and never an empty value.
        SPUtils.put(application, "location_key", TextUtils.isEmpty(location) ? "0,0" : location);
        //崩溃上报
        CrashReport.initCrashReport(application.getApplicationContext());
    }

    @Override
    public void onApplicationAttach(Application application) {

    }

    @Override
    public void onApplicationTerminate(Application application) {

    }

    /**
     * Sets the fields first, because the async callbacks and showMessage read activity, initBean
     * and apiCallBack later. apiCallBack.initFinish is not called here but only at the end of the
     * login exchange in startLogin.
     */
    @Override
    public void init(final Activity activity, CommonInitBean initBean, CommonSDKApiCallBack apiCallBack) {
        this.activity = activity;
        this.initBean = initBean;
        this.apiCallBack = apiCallBack;

        InitRequest initRequest = new InitRequest();
        initRequest.sendRequest(activity, new RequestCallback() {
            @Override
            public void onSuccess(String code, String message) {
                LogUtils.d("code = " + code);
                try {
                    JSONObject jsonObject = new JSONObject(message);

                    // getJSONObject and getString throw JSONException when a key is missing. The
                    // catch below then shows the retry dialog, and IAppPay.init and login never
                    // run.
                    JSONObject packageCfgObject = jsonObject.getJSONObject("package_cfg");
                    appId = packageCfgObject.getString("app_id");
                    privateKey = packageCfgObject.getString("privateKey");
                    publicKey = packageCfgObject.getString("publicKey");
                    String acId = packageCfgObject.getString("ac_id");

                    // A missing is_online also ends in the JSONException path. Only the value 0 is
                    // treated as the standalone case here and in later checks, and any other
                    // number counts as online.
                    isOnline = jsonObject.getInt("is_online");
                    if (isOnline == 0) {
                        LogUtils.d("\u540e\u53f0\u914d\u7f6e\u6e38\u620f\u7c7b\u578b\u5f00\u5173\u4e3a\uff1a\u5355\u673a\u6a21\u5f0f");
                    } else {
                        LogUtils.d("\u540e\u53f0\u914d\u7f6e\u6e38\u620f\u7c7b\u578b\u5f00\u5173\u4e3a\uff1a\u7f51\u6e38\u6a21\u5f0f");
                    }

                    // A portrait configuration passes 1 to IAppPay.init, and every other
                    // orientation, landscape or undefined, passes 6.
                    int orientation = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT ? 1 : 6;
                    IAppPay.init(activity, orientation, appId, acId);
                    // Login starts right after IAppPay.init, so the game never calls login()
                    // itself, and login() is left empty.
                    startLogin(activity);
                }catch (JSONException e){
                    LogUtils.e(e);
                    showMessage("\u63d0\u793a", "\u878d\u5408\u670d\u52a1\u5668\u521d\u59cb\u5316\u63a5\u53e3\u6570\u636e\u5f02\u5e38\uff0c\u8bf7\u8054\u7cfb\u6280\u672f\u4eba\u5458!");
                }
            }

            @Override
            public void onFailure(String code, String message) {
                LogUtils.e("code = " + code + ",message = " + message);
                // The retry dialog also opens when the request itself fails. Confirming it runs
                // init again from the start.
                showMessage("\u63d0\u793a", message);
            }
        });
    }

    /**
     * Builds transdata as appId + "&" + app name. For appId "A1" and name "Game" it is "A1&Game",
     * which is then signed with privateKey to make the login params.
     */
    private void startLogin(Activity activity) {
        String appName = AppUtils.getAppName(activity);
        String transdata = appId + "&" + appName;
        String loginParams = IAppPayOrderUtils.getLoginParams(appId, transdata, privateKey);
        IAppPay.startLogin(activity, loginParams, new ILoginResultCallback() {
            public void onSuccess(String signValue, Map<String, String> keyValues) {
                LogUtils.d("\u83b7\u53d6\u5230\u7684signValue");
                // Shows the login notice as soon as the IAppPay login succeeds, without waiting
                // for the backend login request below.
                showLoginNotice();

                // Reads the uuid saved by an earlier successful login, or "0" on first run, so the
                // backend can match a returning device.
                uuid = (String) SPUtils.get(SamsungChannel.this.activity, "common_user_id_key", "0");
                //游客id，拼接为16位的字符串
                userId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);

                LoginRequest loginRequest = new LoginRequest();
                loginRequest.setUserId(userId);
                loginRequest.setUuid(uuid);
                loginRequest.setSignValue(signValue);
                loginRequest.sendRequest(SamsungChannel.this.activity, new RequestCallback() {
                    @Override
                    public void onSuccess(String code, String message) {
                        LogUtils.d("code = " + code + ",message = " + message);
                        try {
                            JSONObject jsonObject = new JSONObject(message);

                            // The server's user_id and uuid overwrite the local guest values, and
                            // the uuid is saved under common_user_id_key for getCommonUserId and
                            // the next login.
                            userId = jsonObject.getString("user_id");
                            uuid = jsonObject.getString("uuid");
                            SPUtils.put(SamsungChannel.this.activity, "common_user_id_key", uuid);

                            // Wraps the login response under "data" with the code and a message,
                            // and hands the result to initFinish as a JSON string. Any failure in
                            // parsing or building it opens the retry dialog instead.
                            JSONObject successObject = new JSONObject();
                            successObject.put("code", code);
                            successObject.put("data", jsonObject);
                            successObject.put("message", "\u521d\u59cb\u5316\u6210\u529f");
                            apiCallBack.initFinish(successObject.toString());
                        }catch (Exception e){
                            LogUtils.e(e);
                            showMessage("\u63d0\u793a", "\u878d\u5408\u670d\u52a1\u5668\u767b\u5f55\u63a5\u53e3\u6570\u636e\u5f02\u5e38\uff0c\u8bf7\u8054\u7cfb\u6280\u672f\u4eba\u5458!");
                        }
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        LogUtils.e("code = " + code + ",message = " + message);
                        showMessage("\u63d0\u793a", "\u878d\u5408\u670d\u52a1\u5668\u767b\u5f55\u63a5\u53e3\uff1a" + message);
                    }
                });
            }

            // A failed IAppPay login uses showMessage, so confirming the dialog runs the whole
            // init and login chain again.
            public void onFaild(String errorCode, String errorMessage) {
                LogUtils.e("\u767b\u5f55\u5931\u8d25\uff0c\u9519\u8bef\u4fe1\u606f:" + errorMessage + ",\u9519\u8bef\u4ee3\u7801:" + errorCode);
                showMessage("\u767b\u5f55\u5931\u8d25","\u9519\u8bef\u4fe1\u606f:" + errorMessage + ",\u9519\u8bef\u4ee3\u7801:" + errorCode);
            }

            // A cancelled login only shows a toast. Nothing retries, and initFinish is never
            // called unless init runs again.
            public void onCanceled() {
                Toast.makeText(activity, "\u60a8\u5df2\u53d6\u6d88\u767b\u5f55", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Every dialog made here uses the same confirm action, which dismisses the dialog and calls
     * init with the saved activity, initBean and apiCallBack. Because of that, this method suits
     * only init and login errors.
     */
    private void showMessage(String title, String message){
        final MessageDialog dialog = new MessageDialog(activity, title, message);
        dialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                init(activity, initBean, apiCallBack);
            }
        });
        dialog.show();
    }

    @Override
    public void exchangeGift(final Activity activity, String giftCode) {
        // While ActionGuard reports blocked, the call returns at once and sends no request and no
        // callback. pay, queryPayHistory, rebate, payComplete, showFaq and notifyDelivery use the
        // same guard.
        if (ActionGuard.isBlocked()){
            return;
        }

        GiftExchangeRequest giftExchangeRequest = new GiftExchangeRequest();
        giftExchangeRequest.setUserId(userId);
        giftExchangeRequest.setUuid(uuid);
        giftExchangeRequest.setGiftCode(giftCode);
        giftExchangeRequest.setRoleBean(roleBean);
        giftExchangeRequest.sendRequest(activity, new RequestCallback() {
            @Override
            public void onSuccess(String code, String message) {
                LogUtils.d("code = " + code + ",message = " + message);
                Toast.makeText(activity, "\u5151\u6362\u6210\u529f", Toast.LENGTH_SHORT).show();
                // The raw response string goes to the game unchanged. On failure the game gets no
                // callback and only a toast appears.
                apiCallBack.exchangeGift(message);
            }

            @Override
            public void onFailure(String code, String message) {
                LogUtils.e("code = " + code + ",message = " + message);
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void login(Activity activity) {

    }

    @Override
    public void logout(Activity activity) {

    }

    /**
     * Runs in two stages: the backend creates the order and returns signing data in "ext", then
     * IAppPay shows the payment UI. payComplete fires only when IAppPay reports code 0 and the
     * signature check passes.
     */
    @Override
    public void pay(final Activity activity, CommonPayInfoBean payInfoBean) {
        if (ActionGuard.isBlocked()){
            return;
        }

        PayOrderRequest payOrderRequest = new PayOrderRequest();
        payOrderRequest.setUserId(userId);
        payOrderRequest.setUuid(uuid);
        payOrderRequest.setPayInfo(payInfoBean);
        payOrderRequest.sendRequest(activity, new RequestCallback() {
            @Override
            public void onSuccess(String code, String message) {
                LogUtils.d("code = " + code);
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    // final so that the IAppPay result callback can put this order id into its
                    // payComplete JSON.
                    final String orderId = jsonObject.getString("order_id");
                    JSONObject extObject = jsonObject.getJSONObject("ext");

                    String extAppId = extObject.getString("appid");
                    int waresId = extObject.getInt("waresid");
                    String cpOrderId = extObject.getString("cporderid");
                    String appUserId = extObject.getString("appuserid");
                    String notifyUrl = extObject.getString("notifyurl");
                    String price = extObject.getString("price");
                    String cpPrivateInfo = extObject.getString("cpprivateinfo");
                    String waresName = extObject.getString("waresname");
                    // Each ext field is read with a strict getter, so a missing key or a
                    // non-integer waresid ends in the outer catch and shows the order-data toast.
                    String extPrivateKey = extObject.getString("private_key");

                    IAppPayOrderUtils orderUtils = new IAppPayOrderUtils();
                    orderUtils.setAppid(extAppId);
                    orderUtils.setWaresid(waresId);
                    orderUtils.setCporderid(cpOrderId);
                    orderUtils.setAppuserid(appUserId);
                    // The backend price string is divided by 100 before it is set. For example
                    // "600" becomes 6.0, and a value that is not a number throws
                    // NumberFormatException, which the outer catch handles.
                    orderUtils.setPrice((Double.parseDouble(price) / 100));
                    orderUtils.setWaresname(waresName);
                    orderUtils.setCpprivateinfo(cpPrivateInfo);
                    orderUtils.setNotifyurl(notifyUrl);
                    // transdata is signed with the private_key from the order response and not
                    // with the init privateKey. That init key is used one line down for the login
                    // params.
                    String transdata = orderUtils.getTransdata(extPrivateKey); // 参数为商户的私钥


                    String appName = AppUtils.getAppName(activity);
                    // Unlike startLogin, the data signed here is the bare app name and not appId +
                    // "&" + app name.
                    String loginParams = IAppPayOrderUtils.getLoginParams(appId, appName, privateKey);
                    IAppPay.startPay(activity, loginParams, transdata, new IPayResultCallback() {

                        @Override
                        public void onPayResult(int resultCode, String signvalue, String resultInfo) {
                            try {
                                switch (resultCode) {
                                    // 支付成功，交易信息保存在signvalue字段，验证签名是否正确
                                    case 0:
                                        if (IAppPayOrderUtils.checkPayResult(signvalue, publicKey)) {
                                            resultInfo = "\u652f\u4ed8\u6210\u529f";

                                            JSONObject callBackObject = new JSONObject();
                                            callBackObject.put("code", resultCode);
                                            callBackObject.put("order_id", orderId);
                                            callBackObject.put("msg", "\u652f\u4ed8\u6210\u529f");
                                            apiCallBack.payComplete(callBackObject.toString());
                                        } else {
                                            resultInfo = "\u652f\u4ed8\u6210\u529f\u4f46\u9a8c\u8bc1\u7b7e\u5931\u8d25!";
                                        }
                                        break;
                                    // Codes other than 0 and 2 keep the resultInfo text that
                                    // IAppPay supplied, and that text is shown in the toast below.
                                    case 2:
                                        resultInfo = "\u652f\u4ed8\u53d6\u6d88";
                                        break;
                                }
                                // Runs for every result code, after any payComplete callback, so
                                // each outcome shows a long toast.
                                Toast.makeText(activity, resultInfo, Toast.LENGTH_LONG).show();
                            }catch (JSONException e){
                                LogUtils.e(e);
                            }
                        }
                    });
                }catch (Exception e){
                    LogUtils.e(e);
                    Toast.makeText(activity, "\u670d\u52a1\u5668\u8fd4\u56de\u6570\u636e\u5f02\u5e38\uff0c\u65e0\u6cd5\u83b7\u53d6\u8ba2\u5355\u53f7!", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String code, String message) {
                LogUtils.e("code = " + code + ",message = " + message);
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void queryPayHistory(final Activity activity, CommonPayInfoBean payInfoBean) {
        if (ActionGuard.isBlocked()){
            return;
        }

        PayHistoryRequest payHistoryRequest = new PayHistoryRequest();
        payHistoryRequest.setPayInfo(payInfoBean);
        payHistoryRequest.setUserId(userId);
        payHistoryRequest.setUuid(uuid);
        payHistoryRequest.sendRequest(activity, new RequestCallback() {
            @Override
            public void onSuccess(String code, String message) {
                LogUtils.d("code = " + code + ",message = " + message);
                apiCallBack.payHistory(message);
            }

            @Override
            public void onFailure(String code, String message) {
                LogUtils.e("code = " + code + ",message = " + message);
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void rebate(final Activity activity, CommonRebateBean rebateBean) {
        if (ActionGuard.isBlocked()){
            return;
        }

        RebateRequest rebateRequest = new RebateRequest();
        rebateRequest.setRebateInfo(rebateBean);
        rebateRequest.setUserId(userId);
        rebateRequest.setUuid(uuid);
        rebateRequest.sendRequest(activity, new RequestCallback() {
            @Override
            public void onSuccess(String code, String message) {
                LogUtils.d("code = " + code + ",message = " + message);
                apiCallBack.rebateComplete(message);
            }

            @Override
            public void onFailure(String code, String message) {
                LogUtils.e("code = " + code + ",message = " + message);
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void payComplete(final Activity activity) {
        if (ActionGuard.isBlocked()){
            return;
        }

        if (isOnline == 0) { //单机
            PaySelectDialog paySelectDialog = new PaySelectDialog(activity);
            paySelectDialog.setPaySelectListener(new PaySelectDialog.PaySelectListener() {
                @Override
                public void onSelect(String payType) {
                    // A new request is built for each selection, using the payType the dialog
                    // gives and the userId and uuid current at that moment.
                    PayCompleteRequest payCompleteRequest = new PayCompleteRequest();
                    payCompleteRequest.setUserId(userId);
                    payCompleteRequest.setUuid(uuid);
                    payCompleteRequest.setPayType(payType);
                    payCompleteRequest.sendRequest(activity, new RequestCallback() {
                        @Override
                        public void onSuccess(String code, String message) {
                            LogUtils.d("code = " + code + ",message = " + message);
                            apiCallBack.payComplete(message);
                        }

                        @Override
                        public void onFailure(String code, String message) {
                            LogUtils.e("code = " + code + ",message = " + message);
                            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
            paySelectDialog.show();
        } else { //网游
            Toast.makeText(activity, "\u7f51\u6e38\u6682\u672a\u5f00\u653e\u8be5\u529f\u80fd!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showFaq(Activity activity) {
        if (ActionGuard.isBlocked()){
            return;
        }

        FaqUrlRequest faqUrlRequest = new FaqUrlRequest();
        faqUrlRequest.setUserId(userId);
        faqUrlRequest.setUuid(uuid);
        String url = faqUrlRequest.buildUrl(activity);

        Intent intent = new Intent(activity, CommonFAQSActivity.class);
        intent.putExtra("url", url);
        activity.startActivity(intent);
    }

    @Override
    public void notifyDelivery(Activity activity, String orderId, String secretCode) {
        if (ActionGuard.isBlocked()){
            return;
        }

        if (isOnline == 0) { //单机
            final SecretNotifyRequest notifyRequest = new SecretNotifyRequest();
            notifyRequest.setUserId(userId);
            notifyRequest.setUuid(uuid);
            notifyRequest.setOrderId(orderId);
            notifyRequest.setSecretCode(secretCode);
            notifyRequest.sendRequest(activity, new RequestCallback() {
                @Override
                public void onSuccess(String code, String message) {
                    // Success only shows a toast, and nothing reaches apiCallBack.
                    Toast.makeText(activity, "\u670d\u52a1\u5668\u5df2\u63a5\u6536\u5230CP\u53d1\u8d27\u901a\u77e5!", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onFailure(String code, String message) {
                    LogUtils.e("code = " + code + ",message = " + message);
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }
            });
        } else { //网游
            Toast.makeText(activity, "\u7f51\u6e38\u6682\u672a\u5f00\u653e\u8be5\u529f\u80fd!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void reportRole(Activity activity, CommonRoleBean roleBean) {
        // Only keeps the role in memory for later gift exchanges. No request is sent.
        this.roleBean = roleBean;
    }

    @Override
    public void share(Activity activity, CommonShareInfoBean shareInfoBean) {

    }

    @Override
    public String getChannelInfo(Activity activity) {
        return null;
    }

    @Override
    public String getChannelSdkVersion(Activity activity) {
        return null;
    }

    @Override
    public String getSdkVersion(Activity activity) {
        return "1.1.4";
    }

    @Override
    public void setNetHostType(Activity activity, int netType) {
        // Stores netType under net_host_type_key. The value takes effect only where other code
        // reads that preference.
        SPUtils.put(activity, "net_host_type_key", netType);
    }

    @Override
    public void setDebug(boolean debug) {
        //true:表示测试环境，log打印所有信息
        //false:表示正式环境，log不打印信息
        if (debug) {
            // debug true turns log output on and turns log encryption off, and false does the
            // reverse.
            LogUtils.LOG_ON = true;               //是否打印log信息
            LogUtils.useEncypt = false;           //不加密
        }else {
            LogUtils.LOG_ON = false;              //是否打印log信息
            LogUtils.useEncypt = true;            //加密
        }
    }

    @Override
    public void setDebugMode(Activity activity, String isDebug) {

    }

    @Override
    public void checkRole(Activity activity, String roleId, int roleLevel, int loginVerify, int userManage, int flag) {

    }

    @Override
    public void setCpUserId(Activity activity, String cpUserId) {

    }

    @Override
    public void setCurrency(Activity activity, String currency) {

    }

    @Override
    public void reportCurrency(Activity context, String currencyType, int total, int origin, int current, int count) {

    }

    @Override
    public void sendMessage(Activity activity, String msg) {

    }

    @Override
    public void loadAd(Activity activity, String adId) {

    }

    @Override
    public void showAdView(Activity activity, String parentID, int parentLeft, int parentRight, int childLeft, int childRight) {

    }

    @Override
    public void closeAd(Activity activity, String adId) {

    }

    @Override
    public boolean exit(final Activity activity) {
        SamsungNoticeSdk.showQuitNotice(activity, new SamsungNoticeQuitCallback() {
            public void noticeQuitCallBack(int resultCode, String resultInfo) {
                switch (resultCode) {
                    // SDK退出，游戏需在该code结束游戏
                    case 2:
                        activity.finish();
                        Process.killProcess(Process.myPid());
                        break;
                }
                Toast.makeText(activity, resultInfo, Toast.LENGTH_SHORT).show();
            }
        });

        // Always returns true, at once, before the quit notice callback has run.
        return true;
    }

    @Override
    public String getCommonUserId(Activity activity) {
        // Reads the uuid that the login exchange saved, and returns "0" when no login has ever
        // succeeded.
        return (String) SPUtils.get(activity, "common_user_id_key", "0");
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {

    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onResume(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {

    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {

    }

    /**
     * Signs appId with the app name and privateKey, so it must run after init has filled those
     * fields. startLogin's success callback is the only caller.
     */
    private void showLoginNotice() {
        String appName = AppUtils.getAppName(activity);
        String noticeParams = SamsungNoticeSignUtils.getNoticeParams(appId, appName,
                privateKey);
        SamsungNoticeSdk.showLoginNotice(activity, appId, noticeParams, new SamsungNoticeLoginCallback() {
            public void noticeLoginCallBack(int resultCode, String resultInfo) {
                // Every result code goes to the default branch and shows resultInfo as a toast.
                // The login flow ignores the result.
                switch (resultCode) {
                    default:
                        Toast.makeText(activity, resultInfo, Toast.LENGTH_SHORT).show();
                        break;
                }
            }
        });
    }
}
