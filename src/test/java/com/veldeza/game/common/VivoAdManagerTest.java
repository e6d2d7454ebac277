/*
 * Tests VivoAdManager's banner, interstitial and video ads, checking both what appears on screen
 * and the event each step reports to the fusion server. activity, callBack, got, server, role and
 * the await, click and awaitToast helpers come from GameTestBase. manager() builds each test's
 * manager with the same fixed ids, so assertReported can check every report against the same
 * values. server.received records every request, which lets tests count reports by their "ac"
 * action.
 */
package com.veldeza.game.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.veldeza.game.common.channels.vivo.ads.VivoAdManager;
import com.veldeza.game.common.sdk.entity.SceneBean;

import fusionserver.FusionServer;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** VivoAdManager's ads against the vivo ads stand-in, each event reported to the fusion server. */
public class VivoAdManagerTest extends GameTestBase {

    /**
     * The fixture: scene "77" of type 4, game "1001", server "s1", ad type 4, and margins of 10
     * and 20 dp that the banner test converts to pixels.
     */
    private VivoAdManager manager() {
        SceneBean scene = new SceneBean();
        scene.setCpSceneId("shop");
        scene.setSceneId("77");
        scene.setType(4);
        VivoAdManager manager = new VivoAdManager(activity);
        manager.setGameId("1001");
        manager.setServerId("s1");
        manager.setRole(role(1));
        manager.setScene(scene);
        manager.setAdType(4);
        manager.setApiCallback(callBack);
        manager.setMarginLeft(10);
        manager.setMarginTop(20);
        return manager;
    }

    /**
     * Counts every request the server has received whose "ac" field equals ac. A request without
     * "ac" gives "" and never matches.
     */
    private long reports(String ac) {
        return server.received.stream().filter(r -> ac.equals(r.optString("ac"))).count();
    }

    /**
     * Waits for at least one such report, then checks the newest one. scene_id comes from the
     * scene id "77", role_id from role(1) ("r9"), user_id from the game id "1001", uuid from the
     * server id "s1", and expand from the ad type 4.
     */
    private void assertReported(String ac) throws Exception {
        await(() -> reports(ac) > 0);
        JSONObject report = server.lastRequest(ac);
        assertEquals("77", report.getString("scene_id"));
        assertEquals("r9", report.getString("role_id"));
        assertEquals("1001", report.getString("user_id"));
        assertEquals("s1", report.getString("uuid"));
        assertEquals(4, report.getInt("expand"));
    }

    /**
     * xhdpi is density 2, so the 10 and 20 dp margins become 20 and 40 px, for example (int)(10 ×
     * 2 + 0.5) = 20.
     */
    @Test
    @Config(qualifiers = "xhdpi")
    public void bannerShowsInTheContentFrameAndReportsItsEvents() throws Exception {
        VivoAdManager manager = manager();
        manager.loadBannerAd("banner-pos");
        ViewGroup content = activity.findViewById(android.R.id.content);
        int frames = content.getChildCount();
        // The banner container is added as the last child of the content frame, after any frames
        // already there.
        ViewGroup container = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, container.getLayoutParams().height);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) container.getChildAt(0).getLayoutParams();
        assertEquals(20, params.leftMargin);
        assertEquals(40, params.topMargin);
        assertReported("ad_watch");

        click(container, "广告");
        assertReported("ad_click");
        click(container, "关闭");
        assertReported("ad_close");
        // Closing the banner empties its container.
        assertEquals(0, container.getChildCount());

        // A second banner load after closing reuses the container, so the number of frames in the
        // content view stays where it was after the first load.
        manager.loadBannerAd("banner-pos");
        assertEquals(frames, content.getChildCount());
    }

    @Test
    public void interstitialShowsWhenReadyEachTimeItIsLoaded() throws Exception {
        VivoAdManager manager = manager();
        manager.loadInterstitialAd("inter-pos");
        // The interstitial shows as soon as it is loaded, without a separate show call.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertReported("ad_watch");
        ShadowDialog.getLatestDialog().dismiss();
        assertReported("ad_close");

        manager.loadInterstitialAd("inter-pos");
        // Each load shows and reports again, so ad_watch reaches exactly 2.
        await(() -> reports("ad_watch") == 2);
    }

    @Test
    public void finishedVideoRewardsThePlayer() throws Exception {
        VivoAdManager manager = manager();
        // Pausing before any video has loaded writes nothing under the VideoAD tag.
        manager.pauseVideo();
        assertTrue(ShadowLog.getLogsForTag("VideoAD").isEmpty());

        manager.loadVideoAd("video-pos");
        assertReported("ad_watch");
        assertReported("ad_success");
        assertReported("ad_close");
        // got holds what the game callback received; the reward reaches the game only after the
        // close report.
        await(() -> got.containsKey("adAwardSuccess"));
        assertReported("ad_reward");
        assertEquals("1", server.lastRequest("ad_reward").getString("status"));

        manager.resumeVideo();
        // Once a video exists, resume and pause each log one line, two in all.
        manager.pauseVideo();
        assertEquals(2, ShadowLog.getLogsForTag("VideoAD").size());

        got.clear();
        // With the server stopped, the reward must still reach the game even though no report can
        // be delivered. A new server is then started on port 0, meaning any free port, and
        // assigned back to server.
        server.stop();
        manager.loadVideoAd("video-pos");
        await(() -> got.containsKey("adAwardSuccess"));
        server = FusionServer.start(activity, 0);
    }

    @Test
    public void failedLoadsShowTheirToastAndReportNothing() {
        VivoAdManager manager = manager();
        // An empty position id fails before any request, with a toast for each ad type.
        manager.loadBannerAd("");
        awaitToast("横幅广告加载失败:广告位id为空");
        manager.loadInterstitialAd("");
        awaitToast("加载插屏广告失败：广告位id为空");
        manager.loadVideoAd("");
        awaitToast("广告请求失败:广告位id为空");
        // Resuming with no loaded video does nothing; the check at the end shows no VideoAD log
        // was written.
        manager.resumeVideo();

        assertEquals(0, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        // A fresh manager's banner makes the server's first and only request, which proves that
        // the failed loads above sent nothing.
        manager().loadBannerAd("banner-pos");
        await(() -> reports("ad_watch") == 1);
        assertEquals(1, server.received.size());
        assertTrue(ShadowLog.getLogsForTag("VideoAD").isEmpty());
    }
}
