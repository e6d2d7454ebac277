/*
 * Shows vivo banner, interstitial and rewarded video ads over a game activity, and reports each ad
 * event to the SDK's statistics requests. Each load method builds a vivo ad object whose listener
 * turns show, click and close events into reportAdShow, reportAdClick and reportAdClose. Those
 * reports all read the scene, ids, role and ad type held by this object at the moment of the
 * event. The banner is added to the activity's content view as an overlay, the interstitial is
 * shown as soon as it is ready, and the video plays as soon as it loads. A finished video leads to
 * a completion report, then the adAwardSuccess callback, then a reward report, in that order.
 */
package com.veldeza.game.common.channels.vivo.ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.kkk.tools.DensityUtils;
import cn.kkk.tools.LogUtils;

import com.veldeza.game.common.sdk.ad.AdClickRequest;
import com.veldeza.game.common.sdk.ad.AdCloseRequest;
import com.veldeza.game.common.sdk.ad.AdRewardRequest;
import com.veldeza.game.common.sdk.ad.AdSuccessRequest;
import com.veldeza.game.common.sdk.ad.AdWatchRequest;
import com.veldeza.game.common.sdk.core.CommonSDKApiCallBack;
import com.veldeza.game.common.sdk.entity.CommonRoleBean;
import com.veldeza.game.common.sdk.entity.SceneBean;
import com.veldeza.game.common.sdk.ysdk.RequestCallback;
import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAD;
import com.vivo.ad.video.VideoADResponse;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.VivoInterstialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;

/**
 * vivo 平台广告管理类
 */
public class VivoAdManager {

    /**
     * Used as the context for every ad object, toast and statistics request.
     */
    private Activity activity;
    /**
     * The activity's content frame, found by android.R.id.content in the constructor; the banner
     * container is added to it and removed from it.
     */
    private ViewGroup rootView;

    // 显示 banner 广告的容器界面
    private LinearLayout bannerContainer;

    // banner 广告视图
    private View bannerView;

    // 横幅广告
    private VivoBannerAd bannerAd;

    // 插屏广告
    private VivoInterstialAd interstitialAd;

    // 视频广告
    private VideoAD videoAd;
    // vivo sdk 回调
    private ActivityBridge activityBridge;

    // 广告类型，统计用
    private int adType;

    /**
     * Banner offsets in dp that loadBannerAd reads through the getters when it lays out the view,
     * so they must be set before that call; changing them later does not move a banner already on
     * screen.
     */
    private int marginTop;
    private int marginLeft;

    // 统计用的数据
    private SceneBean scene;
    /**
     * gameId fills the user id and serverId fills the uuid of every statistics request.
     */
    private String gameId;
    private String serverId;
    private CommonRoleBean role;

    /**
     * Receives adAwardSuccess(null) once the completion report answers; it must be set before a
     * video can finish, because reportVideoComplete calls it without a null check.
     */
    private CommonSDKApiCallBack apiCallback;

    /**
     * The content view is looked up once here and reused by every later banner load.
     */
    public VivoAdManager(Activity activity) {
        this.activity = activity;
        rootView = this.activity.getWindow().getDecorView().findViewById(android.R.id.content);
     }

    /**
     * 加载横幅广告
     * @param posId 广告位id
     */
    public void loadBannerAd(String posId){
        //创建BannerAd对象
        //posId 为广告位id
        //bannerAdListener 监听事件

        // A banner loaded before, e.g. on an earlier scene, is taken off the screen and destroyed.
        if (bannerContainer != null) {
            // Removing the old container first keeps banners from stacking when this method runs
            // more than once; the old ad is then destroyed before a new one replaces it.
            rootView.removeView(bannerContainer);
        }
        if (bannerAd != null) {
            bannerAd.destroy();
        }

        // The listener maps vivo banner events onto the shared report methods; a failure is only
        // logged and toasted, and nothing retries the load.
        bannerAd = new VivoBannerAd(activity, posId, new IAdListener() {
            @Override
            public void onAdReady() {
                //广告准备完毕
                LogUtils.d("横幅广告准备完毕");
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                LogUtils.e("横幅广告加载失败 :" + vivoAdError.mErrorMsg);
                Toast.makeText(activity, "横幅广告加载失败:" + vivoAdError.mErrorMsg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdShow() {
                //广告曝光回调
                reportAdShow();
            }

            @Override
            public void onAdClick() {
                // 广告被点击回调
                reportAdClick();
            }

            @Override
            public void onAdClosed() {
                // 广告被关闭回调
                reportAdClose();
            }
        });

        //设置是否展示关闭按钮
        bannerAd.setShowClose(true);

        //设置刷新间隔，单位秒
        bannerAd.setRefresh(30);

        //获取广告视图View
         bannerView = bannerAd.getAdView();

         // If the SDK returns no view, nothing is added, but the previous container was already
         // removed above, so no banner is left on screen.
         if(bannerView != null){
             bannerContainer = new LinearLayout(activity);
             // The container is MATCH_PARENT in both directions and so covers the whole content
             // view; the banner inside it is full width and only as tall as its own content.
             bannerContainer.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

             LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
             // Margins go through DensityUtils.dip2px, so they are given in dp: marginLeft 0 and
             // marginTop 50 place the banner at the left edge, 50 dp down, while the right and
             // bottom margins stay 0.
             layoutParams.setMargins(DensityUtils.dip2px(activity, getMarginLeft()), DensityUtils.dip2px(activity, getMarginTop()), 0, 0);

             // 添加显示在容器界面里
             bannerContainer.addView(bannerView, layoutParams);

             // 添加在该界面的最外侧的布局里
             rootView.addView(bannerContainer);
         }
    }

    /**
     * 加载插屏广告
     * @param posId 广告id
     */
    public void loadInterstitialAd(String posId){
        // 如果之前没有初始化，则进行初始化
        if(interstitialAd == null){
            // The ad object and its listener are built only on the first call; later calls reuse
            // them, so a different posId passed afterwards is not used and only load() runs again.
            interstitialAd = new VivoInterstialAd(activity, posId, new IAdListener() {
                @Override
                public void onAdReady() {
                    // The interstitial is shown as soon as it is ready, so each load() call leads
                    // straight to display with no separate show step.
                    interstitialAd.showAd();
                }

                @Override
                public void onAdFailed(VivoAdError vivoAdError) {
                    LogUtils.e("加载插屏广告失败：" + vivoAdError.mErrorMsg);
                    Toast.makeText(activity, "加载插屏广告失败：" + vivoAdError.mErrorMsg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onAdShow() {
                    reportAdShow();
                }
                @Override
                public void onAdClick() {
                    // 广告被点击回调
                    reportAdClick();
                }

                @Override
                public void onAdClosed() {
                    // 广告被关闭回调
                    reportAdClose();
                }
            });
        }

        // Runs on every call, including the first, to fetch a new interstitial for the existing
        // object.
        interstitialAd.load();
    }

    /**
     * 加载视频广告
     * @param posId 广告id
     */
    public void loadVideoAd(String posId){
        //创建VideoAD对象
        //posId 为广告位id
        //videoAdListener 回调监听
        videoAd = new VideoAD(activity, posId, new VideoAdListener() {
            @Override
            public void onAdLoad(VideoADResponse videoADResponse) {
                // Only a non-null response stores videoAd as the activity bridge and starts
                // playback, so resumeVideo and pauseVideo do nothing until a video has loaded
                // once; a null response is dropped silently.
                if (videoADResponse != null) {
                    // 保存视频广告对象
                    activityBridge = videoAd;
                    videoADResponse.playVideoAD(activity);
                }
            }

            @Override
            public void onAdFailed(String msg) {
                //拉取广告失败回调，msg为失败信息
                LogUtils.e("广告请求失败:" + msg);
                Toast.makeText(activity, "广告请求失败:" + msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onVideoStart() {
                //视频开始播放
                reportAdShow();
            }

            @Override
            public void onVideoError(String msg) {
                //视频播放错误回调
                LogUtils.e("视频播放错误:" + msg);
                Toast.makeText(activity, "视频播放错误:" + msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onVideoClose(int position) {
                // 视频广告被关闭
                reportAdClose();
            }

            // The reward chain starts here and nowhere else; onVideoClose sends only the close
            // report.
            @Override
            public void onVideoCompletion() {
                //视频播放完成回调，用户已看完视频
                reportVideoComplete();
            }

            // This case only shows a toast; no statistics request is sent for it.
            @Override
            public void onFrequency() {
                //频繁请求广告
                Toast.makeText(activity, "频繁请求广告(一分钟内只能请求一次)", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNetError(String msg) {
                //请求过程中出现网络异常会回调，msg为失败信息
                LogUtils.e(msg);
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        });

        //拉取广告
        videoAd.loadAd();
    }

    /**
     * activity 回调的处理
     */
    public void resumeVideo(){
        // Forwards the host activity's resume and pause to the vivo video bridge; before the first
        // successful video load, both calls do nothing.
        if(activityBridge != null){
            activityBridge.onResume();
        }
    }

    public void pauseVideo(){
        if(activityBridge != null){
            activityBridge.onPause();
        }
    }

    /**
     * 广告展示 打点上报接口
     */
    private void reportAdShow(){
        // Each report builds a new request from the current field values, so a scene or role
        // changed after an ad was loaded is what gets reported for that ad's later events; the ad
        // type goes into the expand field.
        AdWatchRequest adWatchRequest = new AdWatchRequest();
        adWatchRequest.setUserId(getGameId());
        adWatchRequest.setUuid(getServerId());
        adWatchRequest.setRole(getRole());
        adWatchRequest.setScene(getScene());
        adWatchRequest.setExpand(getAdType());

        // Success and failure are only logged; a failed report is not retried and does not affect
        // the ad.
        adWatchRequest.sendRequest(activity, new RequestCallback() {
            @Override
            public void onSuccess(String code, String info) {
                LogUtils.d("观看广告打点成功");
            }

            @Override
            public void onFailure(String code, String info) {
                LogUtils.e("观看广告打点失败：code = " + code + ", message = " + info);
            }
        });
    }

    /**
     * 广告关闭 打点接口
     */
    private void reportAdClose(){
        // Carries the same fields as the show report; only the request class differs.
        AdCloseRequest adCloseRequest = new AdCloseRequest();
        adCloseRequest.setUserId(getGameId());
        adCloseRequest.setUuid(getServerId());
        adCloseRequest.setRole(getRole());
        adCloseRequest.setScene(getScene());
        adCloseRequest.setExpand(getAdType());

        adCloseRequest.sendRequest(activity, new RequestCallback() {
            @Override
            public void onSuccess(String code, String info) {
                LogUtils.d("关闭广告打点成功");
            }

            @Override
            public void onFailure(String code, String info) {
                LogUtils.e("关闭广告打点失败：code = " + code + ", message = " + info);
            }
        });
    }

    /**
     * 广告点击 打点接口
     */
    private void reportAdClick(){
        // Carries the same fields as the show report and is sent for every click the SDK reports.
        AdClickRequest adClickRequest = new AdClickRequest();
        adClickRequest.setUserId(getGameId());
        adClickRequest.setUuid(getServerId());
        adClickRequest.setRole(getRole());
        adClickRequest.setScene(getScene());
        adClickRequest.setExpand(getAdType());

        adClickRequest.sendRequest(activity, new RequestCallback() {
            @Override
            public void onSuccess(String code, String info) {
                LogUtils.d("广告被点击打点成功");
            }

            @Override
            public void onFailure(String code, String info) {
                LogUtils.e("广告被点击打点失败：code = " + code + ", message = " + info);
            }
        });
    }

    /**
     * 视频播放完成 打点接口
     */
    private void reportVideoComplete(){
        // Sent when the video finishes; this request's answer, not the SDK event itself, is what
        // leads to the reward callback, so the game hears of the reward only after the request
        // returns.
        AdSuccessRequest adSuccessRequest = new AdSuccessRequest();

        adSuccessRequest.setUserId(getGameId());
        adSuccessRequest.setUuid(getServerId());
        adSuccessRequest.setScene(getScene());
        adSuccessRequest.setExpand(getAdType());
        adSuccessRequest.setRole(getRole());
        // The player has watched the whole video, so adAwardSuccess and the reward report follow
        // this request's answer, whether it succeeds or fails.
        adSuccessRequest.sendRequest(activity, new RequestCallback() {
            @Override
            public void onSuccess(String code, String info) {
                LogUtils.d("视频广告的视频部分播放结束打点成功");
                // Called with null on both outcomes, so a failed completion report still grants
                // the reward.
                getApiCallback().adAwardSuccess(null);
                // 上报 奖励广告视频广告观看成功
                reportAwardCondition();
            }

            @Override
            public void onFailure(String code, String info) {
                LogUtils.e("视频广告的视频部分播放结束：code = " + code + ", message = " + info);
                getApiCallback().adAwardSuccess(null);
                // On the failure path the reward report again follows the callback, so the order
                // is the same either way.
                reportAwardCondition();
            }
        });
    }

    /**
     * 奖励广告 - 视频看完成功回调 上报
     */
    private void reportAwardCondition(){
        AdRewardRequest adRewardRequest = new AdRewardRequest();
        adRewardRequest.setUserId(getGameId());
        adRewardRequest.setUuid(getServerId());
        adRewardRequest.setScene(getScene());
        adRewardRequest.setExpand(getAdType());
        adRewardRequest.setRole(getRole());
        // Status is fixed to "1" on every reward report; the other fields match the completion
        // report.
        adRewardRequest.setStatus("1");
        adRewardRequest.sendRequest(activity, new RequestCallback() {
            @Override
            public void onSuccess(String code, String info) {
                LogUtils.d("奖励广告条件达成打点成功");
            }

            @Override
            public void onFailure(String code, String info) {
                LogUtils.e("奖励广告条件达成打点失败：code = " + code + ", message = " + info);
            }
        });
    }

    public int getMarginLeft() {
        return marginLeft;
    }

    public void setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
    }

    public int getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public SceneBean getScene() {
        return scene;
    }

    public void setScene(SceneBean scene) {
        this.scene = scene;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getServerId() {
        return serverId;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public CommonRoleBean getRole() {
        return role;
    }

    public void setRole(CommonRoleBean role) {
        this.role = role;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    /**
     * Used without a null check by the completion callbacks.
     */
    public CommonSDKApiCallBack getApiCallback() {
        return apiCallback;
    }

    public void setApiCallback(CommonSDKApiCallBack apiCallback) {
        this.apiCallback = apiCallback;
    }
}
