/*
 * Runs every test once per adapter class under Robolectric against a local fusion server. Each
 * test checks the JSON a job hands to the game's callback and the request the server received.
 * GameTestBase supplies the activity, the server, the got map of callback results and the waiting
 * helpers. startGame returns a channel whose initFinish is already in got.
 */
package com.veldeza.game.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.kkk.tools.LogUtils;
import cn.kkk.tools.SPUtils;
import cn.kkk.tools.encryption.AesUtils;

import com.veldeza.game.common.channels.flamingo.FlamingoChannel;
import com.veldeza.game.common.channels.ld.adapter.LdSdkChannel;
import com.veldeza.game.common.channels.vendor.samsung.SamsungChannel;
import com.veldeza.game.common.sdk.activity.CommonFAQSActivity;
import com.veldeza.game.common.sdk.channel.SdkChannel;
import com.veldeza.game.common.sdk.entity.CommonInitBean;
import com.veldeza.game.common.sdk.entity.CommonRebateBean;

import fusionserver.FusionServer;

import java.util.Arrays;
import java.util.Collection;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The jobs that the three adapters share, each through one adapter as a game calls it. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ChannelJobsTest extends GameTestBase {

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> adapters() {
        // Each row is one constructor argument, and the name pattern labels each run with its
        // adapter class.
        return Arrays.asList(new Object[][] {{FlamingoChannel.class}, {LdSdkChannel.class}, {SamsungChannel.class}});
    }

    private final Class<? extends SdkChannel> adapter;

    public ChannelJobsTest(Class<? extends SdkChannel> adapter) {
        this.adapter = adapter;
    }

    private SdkChannel newChannel() throws Exception {
        // Makes a fresh instance through the no-argument constructor, so anything shared between
        // two instances must come from storage.
        return adapter.getDeclaredConstructor().newInstance();
    }

    @Test
    public void initLogsInAndKeepsTheUuid() throws Exception {
        SdkChannel channel = startGame(newChannel());

        JSONObject result = new JSONObject(got.get("initFinish"));
        assertEquals("0", result.getString("code"));
        assertEquals("初始化成功", result.getString("message"));
        String uuid = result.getJSONObject("data").getString("uuid");
        assertEquals(uuid, channel.getCommonUserId(activity));
        // The first login sends uuid 0, since no uuid has been stored yet.
        assertEquals("0", server.lastRequest("login").getString("uuid"));

        got.clear();
        // A second adapter instance sends the uuid the first login got, so the uuid outlives the
        // instance.
        startGame(newChannel());
        assertEquals(uuid, server.lastRequest("login").getString("uuid"));
    }

    @Test
    public void failedInitShowsDialogWhoseConfirmRunsInitAgain() throws Exception {
        // With the server stopped, init's login cannot connect and the adapter shows the network
        // failure dialog instead of reporting initFinish.
        server.stop();
        SdkChannel channel = newChannel();
        channel.onApplicationCreate(activity.getApplication());
        channel.init(activity, new CommonInitBean(), callBack);
        View dialog = awaitDialog("网络请求失败，请稍后重试");
        assertFalse(got.containsKey("initFinish"));

        // A new server must be running before the confirm click, since confirm runs init again.
        server = FusionServer.start(activity, 0);
        click(dialog, "确定");
        await(() -> got.containsKey("initFinish"));
    }

    @Test
    public void historyRebateAndGiftAnswerTheGame() throws Exception {
        SdkChannel channel = startGame(newChannel());
        channel.queryPayHistory(activity, product());
        await(() -> got.containsKey("payHistory"));
        // The answer carries the role id that was sent, which ties each result to its job.
        assertEquals("r9", new JSONObject(got.get("payHistory")).getString("role_id"));

        tap();
        CommonRebateBean rebate = new CommonRebateBean();
        rebate.setRoleId("r9");
        channel.rebate(activity, rebate);
        await(() -> got.containsKey("rebateComplete"));
        assertEquals("r9", new JSONObject(got.get("rebateComplete")).getString("role_id"));

        tap();
        channel.exchangeGift(activity, "GIFT-2026");
        await(() -> got.containsKey("exchangeGift"));
        awaitToast("兑换成功");
        assertEquals("GIFT-2026", new JSONObject(got.get("exchangeGift")).getString("gift_code"));

        // Called right after the previous exchange with no tap() between, this call sends nothing:
        // the count below sees only two exchange requests.
        channel.exchangeGift(activity, "GIFT-AGAIN");
        tap();
        channel.exchangeGift(activity, "");
        awaitToast("缺少参数: gift_code");
        // The empty gift code is still posted, and the refusal comes back from the server as a
        // toast.
        assertEquals("", server.lastRequest("exchange").getString("gift_code"));
        assertEquals(2, server.received.stream().filter(r -> "exchange".equals(r.optString("ac"))).count());
    }

    @Test
    public void singlePlayerPayCompleteAndDeliveryNotice() throws Exception {
        SdkChannel channel = startGame(newChannel());
        channel.payComplete(activity);
        // The pay type dialog is found by the label of its wechat row; picking that row and
        // confirming sends pay_type wechat.
        View dialog = awaitDialog("微信支付");
        click(dialog, "微信支付");
        click(dialog, "确定");
        await(() -> got.containsKey("payComplete"));
        assertEquals("wechat", new JSONObject(got.get("payComplete")).getString("pay_type"));

        tap();
        // Order id and secret code go to the server in a secret_notify request.
        channel.notifyDelivery(activity, "FO42", "s3cr3t");
        awaitToast("服务器已接收到CP发货通知!");
        JSONObject notice = server.lastRequest("secret_notify");
        assertEquals("FO42", notice.getString("order_id"));
        assertEquals("s3cr3t", notice.getString("secret_code"));
    }

    @Test
    public void onlineGameRefusesSinglePlayerJobs() throws Exception {
        // is_online 1 marks the game as online, and the adapters then refuse single-player jobs
        // locally.
        server.config.put("is_online", 1);
        SdkChannel channel = startGame(newChannel());
        channel.payComplete(activity);
        awaitToast("网游暂未开放该功能!");
        tap();
        int toasts = ShadowToast.shownToastCount();
        channel.notifyDelivery(activity, "FO42", "s3cr3t");
        // Exactly one more toast: notifyDelivery shows the refusal once, and neither job reaches
        // the server.
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals("网游暂未开放该功能!", ShadowToast.getTextOfLatestToast());
        assertNull(server.lastRequest("pay_complete"));
        assertNull(server.lastRequest("secret_notify"));
    }

    @Test
    public void showFaqOpensCustomerServiceWithTheFaqUrl() throws Exception {
        SdkChannel channel = startGame(newChannel());
        channel.showFaq(activity);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(CommonFAQSActivity.class.getName(), started.getComponent().getClassName());
        Uri url = Uri.parse(started.getStringExtra("url"));
        // Dropping the query leaves the host and /faq path that FaqUrlRequest builds.
        assertEquals("http://127.0.0.1:18780/faq", url.buildUpon().clearQuery().build().toString());
        // p decrypts with the configured secret key to the request JSON, whose uuid is the
        // logged-in one.
        JSONObject params = new JSONObject(AesUtils.decrypt(url.getQueryParameter("p"), "q7Lm2Xv9Rt4Kp8Zn"));
        assertEquals(channel.getCommonUserId(activity), params.getString("uuid"));
    }

    @Test
    public void settingsCalls() throws Exception {
        SdkChannel channel = newChannel();
        // Before init no uuid is known, so the adapter answers 0.
        assertEquals("0", channel.getCommonUserId(activity));
        assertEquals("1.1.4", channel.getSdkVersion(activity));
        // setNetHostType writes the same preference that BaseRequest.host reads, so later requests
        // use FUSION_HOST_1.
        channel.setNetHostType(activity, 1);
        assertEquals(1, SPUtils.get(activity, "net_host_type_key", 0));
        // setDebug switches log output and log encryption in opposite directions.
        channel.setDebug(false);
        assertFalse(LogUtils.LOG_ON);
        assertTrue(LogUtils.useEncypt);
        channel.setDebug(true);
        assertTrue(LogUtils.LOG_ON);
        assertFalse(LogUtils.useEncypt);
    }
}
