/*
 * Connects the game's SdkChannel calls to the LdSdkManger channel SDK and to a separate
 * aggregation server, which is reached through the *Request classes. init fetches the package
 * config from that server and starts the channel SDK with it. It then shows the channel login view
 * and trades the channel uid for the server's user_id and uuid before it reports initFinish. Those
 * ids, the onlineMode flag and the last reported role are kept in fields and sent with later
 * requests, so pay, gift, rebate, history, FAQ and delivery calls depend on init having finished.
 * Lifecycle hooks keep the channel's floating view in step with the activity, and exit can end the
 * process.
 */
package com.veldeza.game.common.channels.ld.adapter;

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

import com.veldeza.game.common.sdk.channel.SdkChannel;
import com.veldeza.game.common.sdk.activity.CommonFAQSActivity;
import com.veldeza.game.common.sdk.ad.FaqUrlRequest;
import com.veldeza.game.common.sdk.ad.InitRequest;
import com.veldeza.game.common.sdk.ad.LoginRequest;
import com.veldeza.game.common.sdk.ad.PayCompleteRequest;
import com.veldeza.game.common.sdk.ad.PayHistoryRequest;
import com.veldeza.game.common.sdk.ad.PayOrderRequest;
import com.veldeza.game.common.sdk.ad.RebateRequest;
import com.veldeza.game.common.sdk.ad.RoleReportRequest;
import com.veldeza.game.common.sdk.ad.SecretNotifyRequest;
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
import com.ld.sdk.LdGameInfo;
import com.ld.sdk.LdInfo;
import com.ld.sdk.LdPayInfo;
import com.ld.sdk.LdSdkManger;
import com.ld.sdk.account.api.EntryCallback;
import com.ld.sdk.account.api.ExitCallBack;
import com.ld.sdk.account.api.InitCallBack;
import com.ld.sdk.account.api.LoginCallBack;
import com.ld.sdk.account.api.PayCallback;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance holds the session state. Network and SDK callbacks write the fields and the
 * game-facing methods read them, so what each method sees depends on which callbacks have already
 * fired.
 */
public class LdSdkChannel implements SdkChannel {

    /**
     * Set first to the channel uid, then replaced by user_id from the server's login response. It
     * is null until the channel login callback runs.
     */
    private String userId;//用户登陆后的ID
    /**
     * Seeded from the stored common_user_id_key (default "0") just before the server login, then
     * overwritten by the uuid the server returns.
     */
    private String uuid;//聚合服务器登陆返回uuid
    /**
     * Stays 0 until the init response arrives. Until then, payComplete and notifyDelivery treat
     * the game as single-player.
     */
    private int onlineMode; //1 网游模式  0 单机 模式
    private Context context;
    private Activity activity;
    /**
     * Kept, together with callback, so showDialog can rerun init with the same arguments.
     */
    private CommonInitBean initBean;
    /**
     * Receives every result sent back to the game: initFinish, exchangeGift, payHistory,
     * rebateComplete and payComplete.
     */
    private CommonSDKApiCallBack callback;
    /**
     * Holds the last bean passed to reportRole. It is null until then and is sent unchanged with
     * gift exchanges.
     */
    private CommonRoleBean roleBean;

    @Override
    public void onApplicationCreate(Application application) {
        //获取地址信息
        this.context = application;
        String local = LocationUtils.getLocations(application);
        // An empty or null location is stored as "0,0", so location_key always holds a
        // comma-separated pair.
        SPUtils.put(application, "location_key", TextUtils.isEmpty(local) ? "0,0" : local);
        // bugly崩溃上报
        CrashReport.initCrashReport(application.getApplicationContext());
    }

    @Override
    public void onApplicationAttach(Application application) {

    }

    @Override
    public void onApplicationTerminate(Application application) {

    }

    /**
     * Empty because login is started from init's channel-init callback instead.
     */
    @Override
    public void login(Activity activity) {
    }

    @Override
    public void init(final Activity activity, CommonInitBean bean, CommonSDKApiCallBack callback) {
        // Saving the arguments first lets the retry in showDialog call init again with the same
        // inputs.
        this.activity = activity;
        this.initBean = bean;
        this.callback = callback;
        final InitRequest initRequest = new InitRequest();
        // Chains four async steps: server init, channel SDK init, channel login view and server
        // login. Each step starts only from the previous step's success callback, and a failure at
        // either server step ends in showDialog.
        initRequest.sendRequest(activity, new RequestCallback() {
            @Override
            public void onSuccess(String code, String message) {
                LogUtils.d("code = " + code + ",message = " + message);
                try {
                    // getJSONObject, getInt and getString throw JSONException when a key is
                    // missing or has the wrong type, so any absent field jumps to the catch below
                    // and the channel SDK is never initialised.
                    JSONObject jsonObject = new JSONObject(message);
                    //聚合服务器响应的相应数据
                    JSONObject jsonObjectCfg = jsonObject.getJSONObject("package_cfg");
                    // Read from the top level of the response, not from package_cfg. Only the
                    // value 0 lets payComplete and notifyDelivery go ahead.
                    onlineMode = jsonObject.getInt("is_online");
                    if (onlineMode == 0) {
                        LogUtils.d("后台配置游戏类型开关为：单机模式");
                    } else {
                        LogUtils.d("后台配置游戏类型开关为：网游模式");
                    }
                    String gameId = jsonObjectCfg.getString("game_id");     // 	game_id: 	游戏ID
                    String channelId = jsonObjectCfg.getString("channel_id");    // 渠道ID
                    String sunChannelId = jsonObjectCfg.getString("sun_channel_id");    // 子渠道
                    String appSecretId = jsonObjectCfg.getString("app_secret_id");
                    // Copies the server's package_cfg into the channel SDK's init info.
                    // sun_channel_id becomes the sub-channel and app_secret_id becomes the app
                    // secret.
                    LdInfo info = new LdInfo();
                    info.gameId = gameId;
                    info.channel = channelId;
                    info.sunChannel = sunChannelId;
                    info.appSecret = appSecretId;

                    LdSdkManger.getInstance().init(activity, info, new InitCallBack() {
                        public void callback(int code, String desc) {
                            LogUtils.d("demo:初始化返回--code: " + code + " ,desc: " + desc);
                            // 会话需要调用些接口，进行账号登陆
                            LdSdkManger.getInstance().showLoginView(activity, new LoginCallBack() {
                                @Override
                                public void callback(int code, String uid, String timestamp, String sign, String desc) {
                                    LogUtils.d("demo:登录返回--\n" +
                                            "code:" + code + "\nuid: " + uid + "\ntimestamp:" + timestamp + "\nsign:" + sign + "\ndesc:" + desc);
                                    userId = uid;//user_id
                                    // When no uuid has been saved yet, the default "0" is sent.
                                    // After a successful server login, the saved server uuid is
                                    // sent instead.
                                    uuid = (String) SPUtils.get(LdSdkChannel.this.activity, "common_user_id_key", "0");
                                    // A UUID string without dashes is exactly 32 hex characters
                                    // (for example, 123e4567-e89b-12d3-a456-426614174000 becomes
                                    // 123e4567e89b12d3a456426614174000), so substring(0, 32) keeps
                                    // all of it and each login gets a fresh nonce.
                                    String nonce = UUID.randomUUID().toString().replace("-", "").substring(0, 32);
                                    LoginRequest loginRequest = new LoginRequest();
                                    loginRequest.setUserId(userId);//user_id
                                    loginRequest.setUuid(uuid);//uuid
                                    loginRequest.setNonce(nonce);//nonce
                                    // Uses the activity saved in the field, which is the one
                                    // passed to the latest init call.
                                    loginRequest.sendRequest(LdSdkChannel.this.activity, new RequestCallback() {
                                        @Override
                                        public void onSuccess(String code, String message) {
                                            LogUtils.d("code = " + code + ",message = " + message);
                                            try {
                                                JSONObject jsonObject = new JSONObject(message);

                                                // The server's ids replace the channel uid and the
                                                // earlier uuid, and later requests send these
                                                // values.
                                                userId = jsonObject.getString("user_id");
                                                uuid = jsonObject.getString("uuid");

                                                // Persisted so the next login sends it back and
                                                // getCommonUserId can return it without logging in again.
                                                SPUtils.put(LdSdkChannel.this.activity, "common_user_id_key", uuid);

                                                // The game gets one JSON string that holds the
                                                // server code, the whole login response under data
                                                // and a fixed success message.
                                                JSONObject resultJson = new JSONObject();
                                                resultJson.put("code", code);
                                                resultJson.put("data", jsonObject);
                                                resultJson.put("message", "初始化成功");

                                                LdSdkChannel.this.callback.initFinish(resultJson.toString());
                                            } catch (Exception e) {
                                                // json数据异常
                                                LogUtils.e(e);
                                                showDialog("提示", "融合服务器登录接口数据异常，请联系技术人员!");
                                            }
                                        }

                                        @Override
                                        public void onFailure(String code, String message) {
                                            LogUtils.e("code = " + code + ",message = " + message);
                                            // Confirming this dialog reruns init from the start,
                                            // so the user goes through the channel login view
                                            // again.
                                            showDialog("提示", "融合服务器登录接口：" + message);
                                        }
                                    });
                                }
                            });
                        }
                    });

                } catch (JSONException e) {
                    LogUtils.e(e);
                    // A malformed init response also goes through showDialog, so confirming
                    // retries the server init.
                    showDialog("提示", "融合服务器初始化接口数据异常，请联系技术人员!");
                }
            }

            @Override
            public void onFailure(String code, String message) {
                LogUtils.e("code = " + code + ",message = " + message);
                showDialog("提示", message);
            }
        });

    }

    // 对话框
    private void showDialog(String title, String message) {
        // Built on the activity saved by init. Its confirm button dismisses it and restarts the
        // whole init chain, so every error shown here can be retried, with no limit on attempts.
        final MessageDialog messageDialog = new MessageDialog(activity, title, message);
        messageDialog.setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageDialog.dismiss();
                init(activity, initBean, callback);//登录不成功的话，弹出提示对话框点击后调用此方法继续执行登录操作
            }
        });
        messageDialog.show();
    }

    @Override
    public void exchangeGift(final Activity activity, String code) {
        // Does nothing while ActionGuard.isBlocked() returns true. The same check gates pay,
        // history, rebate, payComplete, FAQ and delivery, but not reportRole or exit.
        if (!ActionGuard.isBlocked()) {
            GiftExchangeRequest request = new GiftExchangeRequest();
            request.setUserId(userId);
            request.setUuid(uuid);
            request.setGiftCode(code);// 礼品码
            // roleBean is still null if reportRole has not run yet.
            request.setRoleBean(roleBean);
            request.sendRequest(activity, new RequestCallback() {
                @Override
                public void onSuccess(String code, String message) {
                    LogUtils.d("code = " + code + ",message = " + message);
                    Toast.makeText(activity, "兑换成功", Toast.LENGTH_SHORT).show();
                    // The raw server response is passed to the game without parsing.
                    callback.exchangeGift(message);
                }

                @Override
                public void onFailure(String code, String message) {
                    LogUtils.e("code = " + code + ",message = " + message);
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void logout(Activity activity) {

    }

    @Override
    public void pay(final Activity activity, CommonPayInfoBean bean) {
        if (!ActionGuard.isBlocked()) {
            PayOrderRequest request = new PayOrderRequest();
            request.setUserId(userId);
            request.setUuid(uuid);
            request.setPayInfo(bean);
            // Works in two phases: the server creates the order, then the server's response, not
            // the bean passed in, fills the channel SDK's charge view.
            request.sendRequest(activity, new RequestCallback() {
                @Override
                public void onSuccess(String code, String message) {
                    LogUtils.d("code = " + code + ",message = " + message);
                    try {
                        JSONObject jsonObject = new JSONObject(message);
                        // Fields read with getString are required, and a missing one lands in the
                        // catch. product_name and product_desc use optString, so they become empty
                        // strings when absent.
                        String orderId = jsonObject.getString("order_id");//orderId
                        String productId = jsonObject.getString("cp_product_id");//游戏平台的商品ID
                        String productName = jsonObject.optString("product_name");
                        String productDesc = jsonObject.optString("product_desc");
                        String price = jsonObject.getString("amount");
                        String roleId = jsonObject.getString("role_id");
                        String roleName = jsonObject.getString("role_name");
                        String serverId = jsonObject.getString("server_id");
                        String serverName = jsonObject.getString("server_name");
                        LdPayInfo ldPayInfo = new LdPayInfo();
                        ldPayInfo.orderId = orderId;
                        // amount is passed through as the server's string, with no numeric
                        // conversion.
                        ldPayInfo.amount = price;
                        ldPayInfo.productId = productId;
                        ldPayInfo.productDesc = productDesc;
                        ldPayInfo.productName = productName;
                        ldPayInfo.roleId = roleId;
                        ldPayInfo.roleName = roleName;
                        ldPayInfo.serverId = serverId;
                        ldPayInfo.serverName = serverName;

                        // The charge result is only logged, and nothing in this method reports the
                        // outcome to the game.
                        LdSdkManger.getInstance().showChargeView(activity, ldPayInfo, new PayCallback() {

                            @Override
                            public void callback(int code, String uid, String orderId, String timestamp, String desc) {
                                LogUtils.d("code:" + code + " uid: " + uid + " timestamp " + timestamp
                                        + " decs " + desc);
                            }
                        });

                    } catch (Exception e) {
                        LogUtils.e(e);
                        Toast.makeText(activity, "服务器返回数据异常，无法获取订单号!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(String code, String message) {
                    LogUtils.e("code = " + code + ",message = " + message);
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void queryPayHistory(final Activity activity, CommonPayInfoBean bean) {
        if (!ActionGuard.isBlocked()) {
            PayHistoryRequest request = new PayHistoryRequest();
            request.setPayInfo(bean);
            request.setUserId(userId);
            request.setUuid(uuid);
            request.sendRequest(activity, new RequestCallback() {
                @Override
                public void onSuccess(String code, String message) {
                    LogUtils.d("code = " + code + ",message = " + message);
                    // The history response goes to the game as a raw string.
                    callback.payHistory(message);
                }

                @Override
                public void onFailure(String code, String message) {
                    LogUtils.e("code = " + code + ",message = " + message);
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void rebate(final Activity activity, CommonRebateBean bean) {
        if (!ActionGuard.isBlocked()) {
            RebateRequest request = new RebateRequest();
            request.setRebateInfo(bean);
            request.setUserId(userId);
            request.setUuid(uuid);
            request.sendRequest(activity, new RequestCallback() {
                @Override
                public void onSuccess(String code, String message) {
                    LogUtils.d("code = " + code + ",message = " + message);
                    // The rebate response goes to the game as a raw string.
                    callback.rebateComplete(message);
                }

                @Override
                public void onFailure(String code, String message) {
                    LogUtils.e("code = " + code + ",message = " + message);
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void payComplete(final Activity activity) {
        if (!ActionGuard.isBlocked()) {
            // Any non-zero is_online value, not only 1, takes the else branch.
            if (onlineMode == 0) {
                // Built on the activity passed to this call, not the one saved by init.
                PaySelectDialog paySelectDialog = new PaySelectDialog(activity);
                paySelectDialog.setPaySelectListener(new PaySelectDialog.PaySelectListener() {
                    @Override
                    public void onSelect(String payType) {
                        PayCompleteRequest request = new PayCompleteRequest();
                        request.setUserId(userId);
                        request.setUuid(uuid);
                        // payType is whatever the user confirmed in PaySelectDialog. The request
                        // is sent only from onSelect.
                        request.setPayType(payType);
                        request.sendRequest(activity, new RequestCallback() {
                            @Override
                            public void onSuccess(String code, String message) {
                                LogUtils.d("code = " + code + ",message = " + message);
                                callback.payComplete(message);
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
            } else {
                // In online mode no request is sent and the game gets no payComplete callback.
                Toast.makeText(activity, "网游暂未开放该功能!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void share(Activity activity, CommonShareInfoBean shareInfoBean) {

    }

    @Override
    public void showFaq(Activity activity) {
        if (!ActionGuard.isBlocked()) {
            FaqUrlRequest request = new FaqUrlRequest();
            request.setUserId(userId);
            request.setUuid(uuid);
            // The URL is built from the current userId and uuid and opened in CommonFAQSActivity
            // under the "url" extra.
            String faqUrl = request.buildUrl(activity);
            Intent intent = new Intent(activity, CommonFAQSActivity.class);
            intent.putExtra("url", faqUrl);
            activity.startActivity(intent);
        }
    }

    @Override
    public String getChannelSdkVersion(Activity activity) {
        // Returns null, so callers have to cope with a missing channel SDK version.
        return null;
    }

    @Override
    public String getSdkVersion(Activity activity) {

        // A fixed adapter version string that does not depend on the channel SDK.
        return "1.1.4";
    }

    @Override
    public void setNetHostType(Activity activity, int hostType) {
        // Only stored here; nothing in this class reads net_host_type_key back.
        SPUtils.put(activity, "net_host_type_key", hostType);
    }

    @Override
    public void setDebugMode(Activity activity, String isDebug) {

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
    public void checkRole(Activity activity, String roleId, int roleLevel, int loginVerify, int userManage, int flag) {

    }

    @Override
    public void setCpUserId(Activity activity, String cpUserId) {

    }

    // 打印日志
    @Override
    public void setDebug(boolean onLog) {
        // LOG_ON and useEncypt are always set to opposite values.
        if (onLog) {
            LogUtils.LOG_ON = true;
            LogUtils.useEncypt = false;
        } else {
            LogUtils.LOG_ON = false;
            LogUtils.useEncypt = true;
        }
    }

    @Override
    public void notifyDelivery(final Activity activity, String orderId, String secretCode) {
        // 告知服务器CP已经发货，在发货完成的时候调用
        if (!ActionGuard.isBlocked()) {
            // Same single-player gate as payComplete.
            if (onlineMode == 0) {
                // Sends the CP's order id and secret code to the server. Success only shows a
                // toast, and the game gets no callback.
                SecretNotifyRequest request = new SecretNotifyRequest();
                request.setUserId(userId);
                request.setUuid(uuid);
                request.setOrderId(orderId);
                request.setSecretCode(secretCode);
                request.sendRequest(activity, new RequestCallback() {
                    @Override
                    public void onSuccess(String code, String message) {
                        Toast.makeText(activity, "服务器已接收到CP发货通知!", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(String code, String message) {
                        LogUtils.e("code = " + code + ",message = " + message);
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
                    }
                });
            } else {
                // In online mode no delivery request is sent.
                Toast.makeText(activity, "网游暂未开放该功能!", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void reportRole(final Activity activity, CommonRoleBean bean) {
        // 角色信息上报
        this.roleBean = bean;
        // The bean was stored just before, so exchangeGift can reuse it. This method runs without
        // the ActionGuard check that the other request methods use.
        RoleReportRequest request = new RoleReportRequest();
        request.setRoleBean(roleBean);
        request.setUserId(userId);
        request.setUuid(uuid);
        request.sendRequest(activity, new RequestCallback() {
            @Override
            public void onSuccess(String code, String message) {
                LogUtils.d("角色登录打点成功");
                // Reads the roleBean field when the reply arrives, so if reportRole is called
                // again before then, the channel SDK is told about the newer role.
                final LdGameInfo gameInfo = new LdGameInfo();
                // uid is the server's user_id set during login, not the raw channel uid, once the
                // server login has succeeded.
                gameInfo.uid = userId;
                gameInfo.serverId = roleBean.getServerId();
                gameInfo.serverName = roleBean.getServerName();
                gameInfo.roleId = roleBean.getRoleId();
                gameInfo.roleName = roleBean.getRoleName();
                gameInfo.roleType = roleBean.getProfession();
                gameInfo.level = roleBean.getRoleLevel();
                gameInfo.money = roleBean.getBalance();
                gameInfo.partyName = roleBean.getPartyname();

                // The result of enterGame is only logged.
                LdSdkManger.getInstance().enterGame(activity, gameInfo, new EntryCallback() {
                    public void callback(int code, String desc) {
                        LogUtils.d("登录角色, code(" + code + ")" + " desc:" + desc);
                    }
                });
            }

            @Override
            public void onFailure(String code, String message) {
                LogUtils.e("code = " + code + ",message = " + message);
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public String getChannelInfo(Activity activity) {
        return null;
    }

    @Override
    public boolean exit(final Activity activity) {
        // The return value does not depend on the user's choice in the channel exit view.
        LdSdkManger.getInstance().showExitView(activity, new ExitCallBack() {
            @Override
            public void onFinish(int code, String desc) {
                // Only code 0 finishes the activity and kills the process; any other code leaves
                // the game running.
                if (code == 0) {
                    activity.finish();
                    android.os.Process.killProcess(android.os.Process.myPid());
                }

            }
        });
        return true;
    }

    @Override
    public String getCommonUserId(Activity activity) {
        // Reads the uuid saved after a server login and gives "0" before the first successful one.
        // It does not use the in-memory uuid field.
        return (String) SPUtils.get(activity, "common_user_id_key", "0");
    }

    @Override
    public void onNewIntent(Activity activity, Intent intent) {

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {

    }

    @Override
    public void loadAd(Activity activity, String adId) {

    }

    @Override
    public void showAdView(final Activity activity, String parentID, int parentLeft, int parentRight, int childLeft, int childRight) {

    }

    @Override
    public void closeAd(Activity activity, String adId) {

    }

    @Override
    public void onStart(Activity activity) {

    }

    @Override
    public void onRestart(Activity activity) {

    }

    @Override
    public void onPause(Activity activity) {
        // Pairs with onResume, so the channel floating view is hidden while the activity is
        // paused.
        LdSdkManger.getInstance().hideFlowView(activity);
    }

    @Override
    public void onResume(Activity activity) {
        // Shows the channel floating view again each time the activity resumes.
        LdSdkManger.getInstance().showFloatView(activity);
    }

    @Override
    public void onStop(Activity activity) {

    }

    @Override
    public void onDestroy(Activity activity) {
        // Runs on every onDestroy the host forwards, whether or not exit was used.
        LdSdkManger.getInstance().DoRelease(activity);//释放 sdk
    }

}
