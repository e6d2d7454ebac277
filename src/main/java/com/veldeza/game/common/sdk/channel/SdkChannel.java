/*
 * Declares everything a game drives on a channel adapter: Application and Activity lifecycle
 * hooks, account, pay and gift jobs, settings and ad calls. Results of the asynchronous jobs never
 * come back from these methods. They arrive later through the CommonSDKApiCallBack given to init,
 * so init must come before the jobs.
 */
package com.veldeza.game.common.sdk.channel;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.veldeza.game.common.sdk.core.CommonSDKApiCallBack;
import com.veldeza.game.common.sdk.entity.CommonInitBean;
import com.veldeza.game.common.sdk.entity.CommonPayInfoBean;
import com.veldeza.game.common.sdk.entity.CommonRebateBean;
import com.veldeza.game.common.sdk.entity.CommonRoleBean;
import com.veldeza.game.common.sdk.entity.CommonShareInfoBean;

/**
 * What a game calls on its channel adapter. The game calls onApplicationCreate from its
 * Application, then init from its activity with its own callback; results come back through
 * that callback.
 */
public interface SdkChannel {

    void onApplicationCreate(Application application);

    void onApplicationAttach(Application application);

    void onApplicationTerminate(Application application);

    /**
     * In the tested adapters init logs in to the fusion server. A failed init shows a
     * MessageDialog whose confirm runs init again.
     */
    void init(Activity activity, CommonInitBean initBean, CommonSDKApiCallBack callBack);

    void login(Activity activity);

    void logout(Activity activity);

    /**
     * In the tested adapters a repeat right after an accepted exchange is dropped without a
     * request, while an empty code still reaches the server.
     */
    void exchangeGift(Activity activity, String giftCode);

    void pay(Activity activity, CommonPayInfoBean payInfo);

    void queryPayHistory(Activity activity, CommonPayInfoBean payInfo);

    void rebate(Activity activity, CommonRebateBean rebateInfo);

    /**
     * Single-player only in the tested adapters: it opens PaySelectDialog and sends the picked
     * type, while an online game gets a toast and no request.
     */
    void payComplete(Activity activity);

    void share(Activity activity, CommonShareInfoBean shareInfo);

    void showFaq(Activity activity);

    void notifyDelivery(Activity activity, String orderId, String secretCode);

    void reportRole(Activity activity, CommonRoleBean role);

    String getChannelInfo(Activity activity);

    String getChannelSdkVersion(Activity activity);

    String getSdkVersion(Activity activity);

    /**
     * Stores the type under net_host_type_key, which BaseRequest.host turns into the FUSION_HOST_
     * setting it reads.
     */
    void setNetHostType(Activity activity, int hostType);

    void setDebug(boolean debug);

    void setDebugMode(Activity activity, String isDebug);

    void setCurrency(Activity activity, String currency);

    void reportCurrency(Activity activity, String currencyType, int total, int origin, int current, int count);

    void sendMessage(Activity activity, String msg);

    void checkRole(Activity activity, String roleId, int roleLevel, int loginVerify, int userManage, int flag);

    void setCpUserId(Activity activity, String cpUserId);

    void loadAd(Activity activity, String adId);

    void showAdView(Activity activity, String parentID, int parentLeft, int parentRight, int childLeft, int childRight);

    void closeAd(Activity activity, String adId);

    boolean exit(Activity activity);

    /**
     * The server's uuid after init, and "0" before any login.
     */
    String getCommonUserId(Activity activity);

    void onNewIntent(Activity activity, Intent intent);

    void onStart(Activity activity);

    void onRestart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults);
}
