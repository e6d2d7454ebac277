/*
 * Connects the game's common SDK interface to a channel SDK reached through IGPApi, and to the
 * backend requests in the sdk.ad package. Startup runs in a fixed order: onApplicationCreate
 * obtains the API object asynchronously. init then fetches the backend config (app id, app key,
 * online mode) and hands it to initGameSdk, which initializes the channel SDK and starts login.
 * The login observer exchanges the channel token for a backend userId and uuid and reports to the
 * game through initFinish or changeAccount. Later calls such as pay, gift exchange, rebate,
 * history, FAQ, delivery notice and role report reuse that userId, uuid and the stored role, and
 * most are gated by ActionGuard. Failures during init or login open a dialog whose confirm button
 * reruns init from the start.
 */
package com.veldeza.game.common.channels.flamingo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import cn.kkk.tools.LogUtils;
import cn.kkk.tools.SPUtils;
import cn.kkk.tools.location.LocationUtils;

import com.veldeza.game.common.sdk.activity.CommonFAQSActivity;
import com.veldeza.game.common.sdk.ad.SecretNotifyRequest;
import com.veldeza.game.common.sdk.ad.FaqUrlRequest;
import com.veldeza.game.common.sdk.ad.InitRequest;
import com.veldeza.game.common.sdk.ad.LoginRequest;
import com.veldeza.game.common.sdk.ad.PayHistoryRequest;
import com.veldeza.game.common.sdk.ad.PayOrderRequest;
import com.veldeza.game.common.sdk.ad.RebateRequest;
import com.veldeza.game.common.sdk.ad.RoleReportRequest;
import com.veldeza.game.common.sdk.ad.PayCompleteRequest;
import com.veldeza.game.common.sdk.ad.GiftExchangeRequest;
import com.veldeza.game.common.sdk.core.CommonSDKApiCallBack;
import com.veldeza.game.common.sdk.util.ActionGuard;
import com.veldeza.game.common.sdk.entity.CommonInitBean;
import com.veldeza.game.common.sdk.entity.CommonPayInfoBean;
import com.veldeza.game.common.sdk.entity.CommonRebateBean;
import com.veldeza.game.common.sdk.entity.CommonRoleBean;
import com.veldeza.game.common.sdk.entity.CommonShareInfoBean;
import com.veldeza.game.common.sdk.ui.MessageDialog;
import com.veldeza.game.common.sdk.ui.PaySelectDialog;
import com.veldeza.game.common.sdk.ysdk.RequestCallback;
import com.veldeza.game.common.sdk.channel.SdkChannel;
import com.flamingo.sdk.access.Callback;
import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPExitResult;
import com.flamingo.sdk.access.GPPayResult;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.flamingo.sdk.access.GPSDKInitResult;
import com.flamingo.sdk.access.GPSDKPlayerInfo;
import com.flamingo.sdk.access.GPUploadPlayerInfoResult;
import com.flamingo.sdk.access.GPUserResult;
import com.flamingo.sdk.access.IGPApi;
import com.flamingo.sdk.access.IGPExitObsv;
import com.flamingo.sdk.access.IGPPayObsv;
import com.flamingo.sdk.access.IGPSDKInitObsv;
import com.flamingo.sdk.access.IGPSDKInnerEventObserver;
import com.flamingo.sdk.access.IGPUploadPlayerInfoObsv;
import com.flamingo.sdk.access.IGPUserObsv;
import com.tencent.bugly.crashreport.CrashReport;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Session state lives in instance fields that the asynchronous callbacks below read and overwrite,
 * so one instance must serve the whole game session.
 */
public class FlamingoChannel implements SdkChannel {

    /**
     * Set only inside the factory callback in onApplicationCreate; exit checks it for null, while
     * every other method here calls it directly.
     */
    private IGPApi gpApi;
    /**
     * Set by init and used by the login observer and the retry dialog, which have no activity
     * parameter of their own; the public methods use the activity they are passed instead.
     */
    private Activity activity;
    private Context appContext;

    /**
     * Both start as the channel login uin and the stored uuid, then are replaced by the backend
     * login response; every backend request sends them, and they are null until the first login
     * callback runs.
     */
    private String userId;
    private String uuid;
    /**
     * Holds the last value passed to reportRole; exchangeGift sends it, so a gift exchange before
     * any role report sends null.
     */
    private CommonRoleBean roleBean;

    /**
     * Parsed from "is_online" in the init response; 0 is the only value that enables payComplete
     * and notifyDelivery, and since an int field starts at 0, those two also run before init has
     * answered.
     */
    private int onlineMode;// 在线状态 0：单机。其他：网游

    /**
     * Set true when the channel SDK reports a logout; nothing in this class sets it back to false,
     * so after that every successful login is reported through changeAccount instead of
     * initFinish.
     */
    private boolean changingAccount; //切换账号标记

    // 回调到游戏
    private CommonSDKApiCallBack callBack;
    //初始化参数
    private CommonInitBean initBean;

    @Override
    public void onApplicationCreate(Application application) {
        appContext = application;

        //获取当前经纬度
        String currentLocation = LocationUtils.getLocations(application);
        // An empty location is stored as "0,0", so the "location_key" preference always holds a
        // non-empty value.
        SPUtils.put(application, "location_key", TextUtils.isEmpty(currentLocation) ? "0,0" : currentLocation);

        //bugly初始化
        CrashReport.initCrashReport(application.getApplicationContext());

        //获取api实例
        GPApiFactory.getGPApiForMarshmellow(application, new Callback() {
            @Override
            public void onCallBack(IGPApi iGPApi) {
                gpApi = iGPApi;
            }
        });

    }

    @Override
    public void onApplicationAttach(Application application) {

    }

    @Override
    public void onApplicationTerminate(Application application) {

    }

    @Override
    public void init(Activity activity, CommonInitBean initParams, CommonSDKApiCallBack callBack) {
        this.activity = activity;
        this.initBean = initParams;
        this.callBack = callBack;

        //获取后台相关配置
        InitRequest initRequest = new InitRequest();
        initRequest.sendRequest(this.activity, new RequestCallback() {
            @Override
            public void onSuccess(String code, String msg) {
                LogUtils.d("code = " + code + ",message = " + msg);
                try {
                    // msg holds the JSON body. It needs "package_cfg" and "is_online"; if either
                    // is missing, JSONException leads to the retry dialog.
                    JSONObject jsonObject = new JSONObject(msg);

                    // getJSONObject and getString throw when a key is missing, so a response
                    // without "package_cfg", "app_id" or "app_key" ends in the retry dialog
                    // instead of a partial init.
                    JSONObject packageJSONObject = jsonObject.getJSONObject("package_cfg");

                    String appId = packageJSONObject.getString("app_id");
                    String appKey = packageJSONObject.getString("app_key");

                    onlineMode = jsonObject.getInt("is_online");
                    if (onlineMode == 0) {
                        LogUtils.d("后台配置游戏类型开关为：单机模式");
                    } else {
                        LogUtils.d("后台配置游戏类型开关为：网游模式");
                    }
                    //初始化SDK
                    initGameSdk(activity, appId, appKey);

                } catch (JSONException e) {
                    LogUtils.e(e);
                    showRetryDialog("提示", "融合服务器初始化接口数据异常，请联系技术人员!");
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                LogUtils.e("code = " + code + ",message = " + msg);
                // On a transport or server failure the server's own message goes into the retry
                // dialog, unlike the fixed text used for a malformed body.
                showRetryDialog("提示", msg);
            }
        });

    }

    /**
     * Shared by the first login after SDK init and by the re-login after an SDK logout;
     * changingAccount tells the two apart when the result reaches the game.
     */
    private IGPUserObsv loginObserver = new IGPUserObsv() {
        @Override
        public void onFinish(GPUserResult result) {
            switch (result.mErrCode) {
                case 0: {
                    LogUtils.d("登录回调:登录成功");
                    // Reads the uuid saved by an earlier successful login, or "0" on a first run,
                    // and sends it so the backend can match the device's previous account.
                    uuid = (String) SPUtils.get(activity, "common_user_id_key", "0");
                    userId = gpApi.getLoginUin();
                    String loginToken = gpApi.getLoginToken();
                    //登录
                    LoginRequest loginRequest = new LoginRequest();
                    loginRequest.setUserId(userId);
                    loginRequest.setUuid(uuid);
                    loginRequest.setToken(loginToken);

                    loginRequest.sendRequest(activity, new RequestCallback() {
                        @Override
                        public void onSuccess(String code, String msg) {
                            LogUtils.d("code = " + code + ",message = " + msg);
                            try {
                                JSONObject jsonObject = new JSONObject(msg);
                                // The backend's user_id and uuid replace the channel values, and
                                // the uuid is saved so getCommonUserId and the next login see it.
                                userId = jsonObject.getString("user_id");
                                uuid = jsonObject.getString("uuid");
                                SPUtils.put(activity, "common_user_id_key", uuid);
                                // The game receives {"code": code, "data": server JSON, "message":
                                // text}.
                                JSONObject object = new JSONObject();
                                object.put("code", code);
                                object.put("data", jsonObject);
                                // A login that follows an SDK logout goes to changeAccount with
                                // "登录成功"; the first login goes to initFinish with "初始化成功". For
                                // example, code "0" produces
                                // {"code":"0","data":{...},"message":"初始化成功"}.
                                if (changingAccount) {
                                    object.put("message", "登录成功");
                                    callBack.changeAccount(object.toString());
                                } else {
                                    object.put("message", "初始化成功");
                                    callBack.initFinish(object.toString());
                                }

                            } catch (Exception e) {
                                LogUtils.e(e);
                                showRetryDialog("提示", "融合服务器登录接口数据异常，请联系技术人员!");
                            }
                        }

                        @Override
                        public void onFailure(String code, String msg) {
                            LogUtils.e("code = " + code + ",message = " + msg);
                            showRetryDialog("提示", "融合服务器登录接口：" + msg);
                        }
                    });

                    break;
                }
                // Only error code 1 shows a dialog, which reruns init; any other nonzero code is
                // ignored, and the game gets no callback.
                case 1:
                    showRetryDialog("提示", "登录失败");
                    break;
                default:
                    break;
            }
        }
    };

    //游戏SDK初始化
    private void initGameSdk(final Activity activity, String appId, String appKey) {

        // SDK logging is disabled before onCreate and initSdk run.
        gpApi.setLogOpen(false);

        // onCreate is called on the API before initSdk, with the same activity.
        gpApi.onCreate(activity);

        // An SDK logout immediately starts a new login with changingAccount set; a switch-account
        // event does nothing.
        gpApi.setSDKInnerEventObserver(new IGPSDKInnerEventObserver() {
            @Override
            public void onSdkLogout() {
                LogUtils.d("sdk登出回调:登录成功");
                changingAccount = true;
                // This login passes the Application, whereas the first login after init passes the
                // activity.
                gpApi.login(activity.getApplication(), loginObserver);
            }

            @Override
            public void onSdkSwitchAccount() {
            }
        });

        gpApi.initSdk(activity, appId, appKey, new IGPSDKInitObsv() {
            @Override
            public void onInitFinish(GPSDKInitResult result) {
                LogUtils.d("GPSDKInitResult mInitErrCode: " + result.mInitErrCode);
                // Logs only whether a cached login token exists, never the token itself.
                LogUtils.d("loginToken is empty: " + TextUtils.isEmpty(gpApi.getLoginToken()));
                switch (result.mInitErrCode) {
                    case 0:
                        LogUtils.d("初始化回调:初始化成功");
                        // Login starts only when init reports code 0; codes 1, 2 and 3 each show a
                        // retry dialog with their own text, and other codes are ignored.
                        gpApi.login(FlamingoChannel.this.activity, loginObserver);
                        break;
                    case 1:
                        showRetryDialog("提示", "初始化网络错误");
                        break;
                    case 2:
                        showRetryDialog("提示", "初始化配置错误");
                        break;
                    case 3:
                        showRetryDialog("提示", "游戏需要更新");
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * The dialog has only a confirm listener here; confirming dismisses it and calls init again
     * with the saved arguments, so every retry repeats the backend config request.
     */
    private void showRetryDialog(String tip, String msg) {
        final MessageDialog dialog = new MessageDialog(activity, tip, msg);
        dialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                init(activity, initBean, callBack);
            }
        });
        dialog.show();
    }

    @Override
    public void exchangeGift(Activity activity, String code) {
        // When ActionGuard reports blocked, the call returns without a request, toast or callback
        // to the game; the same gate applies to every other ActionGuard check below.
        if (!ActionGuard.isBlocked()) {
            //礼包兑换
            GiftExchangeRequest exchangeRequest = new GiftExchangeRequest();
            exchangeRequest.setUserId(userId);
            exchangeRequest.setUuid(uuid);
            exchangeRequest.setGiftCode(code);
            exchangeRequest.setRoleBean(roleBean);
            exchangeRequest.sendRequest(activity, new RequestCallback() {
                @Override
                public void onSuccess(String code, String msg) {
                    LogUtils.d("code = " + code + ",message = " + msg);
                    Toast.makeText(activity, "兑换成功", Toast.LENGTH_SHORT).show();
                    // The raw response body is passed to the game only on success; a failure only
                    // shows a toast.
                    callBack.exchangeGift(msg);
                }

                @Override
                public void onFailure(String code, String msg) {
                    LogUtils.e("code = " + code + ",message = " + msg);
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void login(Activity activity) {

    }

    @Override
    public void logout(Activity activity) {

    }

    @Override
    public void pay(Activity activity, CommonPayInfoBean commonPayInfoBean) {
        // Two steps: the backend creates the order and returns the purchase fields, then those
        // fields are handed to the channel SDK's buy.
        if (!ActionGuard.isBlocked()) {
            PayOrderRequest payCreateOrder = new PayOrderRequest();
            payCreateOrder.setUserId(userId);
            payCreateOrder.setUuid(uuid);
            payCreateOrder.setPayInfo(commonPayInfoBean);

            payCreateOrder.sendRequest(activity, new RequestCallback() {
                @Override
                public void onSuccess(String code, String msg) {
                    LogUtils.d("code = " + code + ",message = " + msg);
                    try {
                        JSONObject jsonObject = new JSONObject(msg);

                        // Fields read with getString are required, and a missing one jumps to the
                        // catch and its order toast; product_name and product_desc use optString
                        // and become "" when absent.
                        String orderId = jsonObject.getString("order_id");
                        String cpProductId = jsonObject.getString("cp_product_id");
                        String productName = jsonObject.optString("product_name");
                        String productDesc = jsonObject.optString("product_desc");
                        String amount = jsonObject.getString("amount");
                        String callbackInfo = jsonObject.getString("callback_info");
                        String roleId = jsonObject.getString("role_id");
                        String roleName = jsonObject.getString("role_name");
                        String serverId = jsonObject.getString("server_id");
                        String serverName = jsonObject.getString("server_name");

                        //发起支付
                        GPSDKGamePayment param = new GPSDKGamePayment();
                        // With an "ext" object, its "rate" string is parsed as a float, for
                        // example "10" gives 10.0f; a missing rate yields "", which throws
                        // NumberFormatException and ends in the same toast. Without "ext" the rate
                        // defaults to 10.
                        JSONObject jsonObjectExt = jsonObject.optJSONObject("ext");
                        if (jsonObjectExt != null) {
                            param.mRate = Float.valueOf(jsonObjectExt.optString("rate"));
                        } else {
                            param.mRate = 10;
                        }

                        param.mItemName = productName;
                        param.mPaymentDes = productDesc;
                        // The amount string becomes the item price, for example "6.00" gives 6.0f;
                        // a non-numeric amount throws and is caught below.
                        param.mItemPrice = Float.valueOf(amount);
                        // The order is always sent as a single item; the total comes from amount
                        // alone.
                        param.mItemCount = 1;//商品数目
                        param.mCurrentActivity = activity;
                        param.mSerialNumber = orderId;
                        param.mItemId = cpProductId;
                        // callback_info from the backend goes to the SDK unchanged as the reserved
                        // field.
                        param.mReserved = callbackInfo;
                        param.mPlayerId = roleId;
                        param.mPlayerNickName = roleName;
                        param.mServerId = serverId;
                        param.mServerName = serverName;

                        gpApi.buy(param, new IGPPayObsv() {
                            @Override
                            public void onPayFinish(GPPayResult result) {
                                // A null pay result is ignored, with no toast and no callback.
                                if (result != null) {
                                    handlePayResult(activity, result);
                                }
                            }
                        });
                    } catch (Exception e) {
                        LogUtils.e(e);
                        Toast.makeText(activity, "服务器返回数据异常，无法获取订单号!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(String code, String msg) {
                    LogUtils.e("code = " + code + ",message = " + msg);
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    //处理支付结果
    void handlePayResult(Activity activity, GPPayResult result) {
        switch (result.mErrCode) {
            case -2:
                LogUtils.d("支付回调:参数错误");
                showToast(activity, "参数错误");
                break;
            case -1:
                LogUtils.d("支付回调:无登陆");
                showToast(activity, "无登陆");
                break;
            case 0:
                LogUtils.d("支付回调:购买成功");
                showToast(activity, "succ");
                break;
            case 4:
                LogUtils.d("支付回调:用户取消");
                showToast(activity, "用户取消");
                break;
            case 5:
                LogUtils.d("支付回调:服务器错误");
                showToast(activity, "服务器错误");
                break;
            case 6:
                LogUtils.d("支付回调:后台正在轮循购买");
                showToast(activity, "后台正在轮循购买");
                break;
            case 7:
                LogUtils.d("支付回调:后台购买成功");
                showToast(activity, "后台购买成功");
                break;
            case 8:
                LogUtils.d("支付回调:后台购买超时");
                showToast(activity, "后台购买超时");
                break;
            case 9:
                LogUtils.d("支付回调:登录态失效");
                showToast(activity, "登录态失效");
                break;
            case 1000:
                LogUtils.d("支付回调:其他错误");
                showToast(activity, "其他错误");
                break;
            case 2:
                LogUtils.d("支付回调:余额不足");
                showToast(activity, "余额不足");
                break;
            case 1:
                LogUtils.d("支付回调:用户被限制");
                showToast(activity, "用户被限制");
                break;
            case 3:
                LogUtils.d("支付回调:该订单已经完成");
                showToast(activity, "该订单已经完成");
                break;
            default:
                LogUtils.d("支付回调:未知错误 " + result.toString());
                showToast(activity, "fail " + result.toString());
                break;
        }
    }

    /**
     * Static, so it needs only a context; it is used by handlePayResult.
     */
    public static void showToast(Context context, CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void queryPayHistory(Activity activity, CommonPayInfoBean params) {
        if (!ActionGuard.isBlocked()) {
            PayHistoryRequest payHistory = new PayHistoryRequest();
            payHistory.setPayInfo(params);
            payHistory.setUserId(userId);
            payHistory.setUuid(uuid);

            payHistory.sendRequest(activity, new RequestCallback() {
                @Override
                public void onSuccess(String code, String msg) {
                    LogUtils.d("code = " + code + ",message = " + msg);
                    // The history response body is passed to the game unparsed.
                    callBack.payHistory(msg);
                }

                @Override
                public void onFailure(String code, String msg) {
                    LogUtils.e("code = " + code + ",message = " + msg);
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void rebate(Activity activity, CommonRebateBean order) {
        if (!ActionGuard.isBlocked()) {
            RebateRequest rebate = new RebateRequest();
            rebate.setRebateInfo(order);
            rebate.setUserId(userId);
            rebate.setUuid(uuid);
            rebate.sendRequest(activity, new RequestCallback() {
                @Override
                public void onSuccess(String code, String msg) {
                    LogUtils.d("code = " + code + ",message = " + msg);
                    // The rebate response body goes to the game unparsed; a failure only shows the
                    // message as a toast.
                    callBack.rebateComplete(msg);
                }

                @Override
                public void onFailure(String code, String msg) {
                    LogUtils.e("code = " + code + ",message = " + msg);
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void payComplete(Activity activity) {
        if (!ActionGuard.isBlocked()) {
            // The pay-type dialog and the completion request run only when onlineMode is 0;
            // otherwise the game gets just a toast and no callback.
            if (onlineMode == 0) {
                final PaySelectDialog paySelectDialog = new PaySelectDialog(activity);
                paySelectDialog.setPaySelectListener(new PaySelectDialog.PaySelectListener() {
                    @Override
                    public void onSelect(String payType) {
                        PayCompleteRequest payComplete = new PayCompleteRequest();
                        payComplete.setUserId(userId);
                        payComplete.setUuid(uuid);
                        // The payType chosen in the dialog is sent with the user ids, and the
                        // backend's body is passed to callBack.payComplete.
                        payComplete.setPayType(payType);
                        payComplete.sendRequest(activity, new RequestCallback() {
                            @Override
                            public void onSuccess(String code, String msg) {
                                LogUtils.d("code = " + code + ",message = " + msg);
                                callBack.payComplete(msg);
                            }

                            @Override
                            public void onFailure(String code, String msg) {
                                LogUtils.e("code = " + code + ",message = " + msg);
                                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
                paySelectDialog.show();
            } else {
                //网游模式下，单机支付方式回调功能无法使用。
                Toast.makeText(activity, "网游暂未开放该功能!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void showFaq(Activity activity) {
        if (!ActionGuard.isBlocked()) {
            FaqUrlRequest faqRequest = new FaqUrlRequest();
            faqRequest.setUserId(userId);
            faqRequest.setUuid(uuid);

            // The URL is built locally from the request's user fields and opened in the FAQ
            // activity; no network callback is involved.
            String url = faqRequest.buildUrl(activity);

            Intent intent = new Intent(activity, CommonFAQSActivity.class);
            intent.putExtra("url", url);
            activity.startActivity(intent);
        }
    }

    @Override
    public void notifyDelivery(Activity activity, String orderId, String secretCode) {
        if (!ActionGuard.isBlocked()) {
            // Delivery notices are only sent when onlineMode is 0, the same rule as payComplete;
            // success shows a toast and calls nothing on the game side.
            if (onlineMode == 0) {
                SecretNotifyRequest secretNotify = new SecretNotifyRequest();
                secretNotify.setUserId(userId);
                secretNotify.setUuid(uuid);
                secretNotify.setOrderId(orderId);
                secretNotify.setSecretCode(secretCode);
                secretNotify.sendRequest(activity, new RequestCallback() {
                    @Override
                    public void onSuccess(String code, String msg) {
                        Toast.makeText(activity, "服务器已接收到CP发货通知!", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        LogUtils.e("code = " + code + ",message = " + msg);
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                //网游模式下，单机支付方式回调功能无法使用。
                Toast.makeText(activity, "网游暂未开放该功能!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void reportRole(Activity activity, CommonRoleBean roleInfo) {
        // Stored before anything else, so exchangeGift uses this role even if the upload below
        // fails.
        this.roleBean = roleInfo;
        GPSDKPlayerInfo info = new GPSDKPlayerInfo();
        // Role type 1 maps to 100 and sends a backend login report, type 2 maps to 101 and sends a
        // level-up report, type 3 maps to 103, and any other value maps to 102. Only types 1 and 2
        // reach the backend; every type is uploaded to the channel SDK.
        switch (roleBean.getType()) {
            case 1: {
                info.mType = 100;
                //角色登录打点
                RoleReportRequest roleReportRequest = new RoleReportRequest();
                roleReportRequest.setRoleBean(roleBean);
                roleReportRequest.setUserId(userId);
                roleReportRequest.setUuid(uuid);

                roleReportRequest.sendRequest(activity, new RequestCallback() {
                    @Override
                    public void onSuccess(String code, String msg) {
                        LogUtils.d("角色登录打点成功");
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        LogUtils.e("code = " + code + ",message = " + msg);
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            }
            case 2: {
                info.mType = 101;

                RoleReportRequest levelUpRequest = new RoleReportRequest();
                levelUpRequest.setRoleBean(roleBean);
                levelUpRequest.setUserId(userId);
                levelUpRequest.setUuid(uuid);

                levelUpRequest.sendRequest(activity, new RequestCallback() {
                    @Override
                    public void onSuccess(String code, String msg) {
                        LogUtils.d("角色升级打点成功");
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        LogUtils.e("code = " + code + ",message = " + msg);
                        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            }
            case 3: {
                info.mType = 103;
                break;
            }
            default: {
                info.mType = 102;
                break;
            }
        }
        // Every upload carries the same role fields whatever the type: level, id, name, server,
        // balance, VIP level and party name.
        info.mGameLevel = roleBean.getRoleLevel();
        info.mPlayerId = roleBean.getRoleId();
        info.mPlayerNickName = roleBean.getRoleName();//角色名
        info.mServerId = roleBean.getServerId();
        info.mServerName = roleBean.getServerName();
        // The balance is converted to a float, which the SDK's player info holds.
        info.mBalance = Float.valueOf(roleBean.getBalance());
        info.mGameVipLevel = roleBean.getVipLevel();
        info.mPartyName = roleBean.getPartyname();

        // The upload result is only logged; a nonzero result code is not retried and not reported
        // to the game.
        gpApi.uploadPlayerInfo(info, new IGPUploadPlayerInfoObsv() {
            public void onUploadFinish(GPUploadPlayerInfoResult result) {
                if (result.mResultCode == 0) {
                    LogUtils.d("上报数据回调:成功");
                } else {
                    LogUtils.d("上报数据回调:失败");
                }
            }
        });
    }

    @Override
    public void share(Activity activity, CommonShareInfoBean params) {

    }

    @Override
    public String getChannelInfo(Activity activity) {
        // Always returns null; there is no extra channel information to report.
        return null;
    }

    @Override
    public String getChannelSdkVersion(Activity activity) {
        // Asks the channel SDK directly, so it depends on gpApi having been set by
        // onApplicationCreate.
        return gpApi.getVersion();
    }

    @Override
    public String getSdkVersion(Activity activity) {
        // A fixed version string for this adapter, separate from the channel SDK's own version
        // above.
        return "1.1.4";
    }

    @Override
    public void setNetHostType(Activity activity, int mode) {
        // Saves the mode under "net_host_type_key" for other components to read; this class never
        // reads it.
        SPUtils.put(activity, "net_host_type_key", mode);
    }

    @Override
    public void setDebug(boolean debug) {
        // Debug turns logging on and sets useEncypt to false; release turns logging off and sets
        // useEncypt to true.
        if (debug) {
            LogUtils.LOG_ON = true;
            LogUtils.useEncypt = false;
        } else {
            LogUtils.LOG_ON = false;
            LogUtils.useEncypt = true;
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
    public void loadAd(Activity activity, String adId) {

    }

    @Override
    public void showAdView(Activity activity, String parentID, int parentLeft, int parentRight, int childLeft, int childRight) {

    }

    @Override
    public void closeAd(Activity activity, String adId) {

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
    public boolean exit(Activity activity) {
        // If gpApi is null nothing is shown; in either case the method returns true. Once the
        // SDK's exit prompt finishes, it logs out, finishes the activity and kills the process,
        // whatever the result holds.
        if (gpApi != null) {
            //提示退出
            gpApi.exit(new IGPExitObsv() {
                @Override
                public void onExitFinish(GPExitResult result) {
                    gpApi.logout();
                    activity.finish();
                    android.os.Process.killProcess(android.os.Process.myPid());
                }
            });

        }
        return true;
    }

    @Override
    public String getCommonUserId(Activity activity) {
        // Returns the uuid saved by the last successful backend login, or "0" if none has
        // completed on this device.
        return (String) SPUtils.get(activity, "common_user_id_key", "0");
    }

    @Override
    public void onNewIntent(Activity activity, Intent data) {

    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {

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
    public void onDestroy(Activity activity) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {

    }


}
