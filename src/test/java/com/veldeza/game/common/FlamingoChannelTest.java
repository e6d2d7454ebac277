/*
 * Checks a channel adapter through the static record the SDK keeps of its last calls. The tests
 * cover the app key handed over at init, the account change after an SDK logout, the order fields
 * sent to payment, role type mapping and exit. Every test starts through startGame, so initFinish
 * is already in got before the test acts.
 */
package com.veldeza.game.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Process;

import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.veldeza.game.common.channels.flamingo.FlamingoChannel;
import com.veldeza.game.common.sdk.channel.SdkChannel;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;

/** FlamingoChannel's own jobs against the Flamingo SDK stand-in. */
public class FlamingoChannelTest extends GameTestBase {

    @Test
    public void sdkLogoutThenLoginChangesAccount() throws Exception {
        startGame(new FlamingoChannel());
        // The key given to the SDK must equal package_cfg.app_key in the server's config, which
        // shows that init copies it through.
        assertEquals(server.config.getJSONObject("package_cfg").getString("app_key"), GPApiFactory.lastAppKey);
        GPApiFactory.logOutInSdk();
        await(() -> got.containsKey("changeAccount"));
        JSONObject result = new JSONObject(got.get("changeAccount"));
        assertEquals("登录成功", result.getString("message"));
        // Two login requests reach the server: one from init and one from the relogin after the
        // SDK logout.
        assertEquals(2, server.received.stream().filter(r -> "login".equals(r.optString("ac"))).count());
    }

    @Test
    public void payBuysTheServerOrder() throws Exception {
        SdkChannel channel = startGame(new FlamingoChannel());
        // Cleared so that every field read below surely comes from this pay call.
        GPApiFactory.lastPayment = null;
        channel.pay(activity, product());
        awaitToast("用户取消");
        GPSDKGamePayment payment = GPApiFactory.lastPayment;
        assertTrue(payment.mSerialNumber.startsWith("FO"));
        // The price 6.0 is the product's "6.00" amount parsed to a float. The rate of 10 comes
        // from the server's order_ext, which the last step removes.
        assertEquals(6.0f, payment.mItemPrice, 0f);
        assertEquals(10f, payment.mRate, 0f);
        assertEquals(1, payment.mItemCount);
        assertEquals("gem60", payment.mItemId);
        assertEquals("cp-order-7", payment.mReserved);
        assertEquals("r9", payment.mPlayerId);
        assertEquals("Server 1", payment.mServerName);

        // Without this tap the next pay would fall inside the repeat-action interval and be
        // dropped.
        tap();
        GPApiFactory.answerNextPurchase(0);
        channel.pay(activity, product());
        awaitToast("succ");
        GPSDKGamePayment paid = GPApiFactory.lastPayment;

        tap();
        // Without rate, the order answer is unusable and pay stops at the error toast before
        // reaching the SDK. assertSame confirms that lastPayment is still the earlier paid order.
        server.config.getJSONObject("order_ext").remove("rate");
        channel.pay(activity, product());
        awaitToast("服务器返回数据异常，无法获取订单号!");
        assertSame(paid, GPApiFactory.lastPayment);
    }

    @Test
    public void reportRoleMapsTypesAndReportsLoginAndLevelUp() throws Exception {
        SdkChannel channel = startGame(new FlamingoChannel());
        // The array is indexed by common role type, so type 1 maps to 100, 2 to 101, 3 to 103 and
        // 4 to 102. Index 0 is never read because the loop starts at 1.
        int[] sdkTypes = {0, 100, 101, 103, 102};
        for (int type = 1; type <= 4; type++) {
            channel.reportRole(activity, role(type));
            assertEquals(sdkTypes[type], GPApiFactory.lastPlayerInfo.mType);
        }
        // The balance string "30.5" reaches the SDK parsed as a float, while the level stays the
        // string "12".
        assertEquals(30.5f, GPApiFactory.lastPlayerInfo.mBalance, 0f);
        assertEquals("12", GPApiFactory.lastPlayerInfo.mGameLevel);
        // Two of the four reported roles reach the server, and the last of them carries type 2.
        await(() -> server.received.stream().filter(r -> "report".equals(r.optString("ac"))).count() == 2);
        assertEquals(2, server.lastRequest("report").getInt("type"));
    }

    @Test
    public void exitLogsOutFinishesAndKills() {
        SdkChannel channel = startGame(new FlamingoChannel());
        assertEquals("stand-in 1.0", channel.getChannelSdkVersion(activity));
        assertTrue(channel.exit(activity));
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        tap();
        // pay after exit is refused with the not-logged-in toast, which shows that exit also drops
        // the login.
        channel.pay(activity, product());
        awaitToast("无登陆");
    }
}
