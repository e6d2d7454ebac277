/*
 * Tests a channel adapter against an SDK manager singleton that records the last pay info and game
 * info it received and tracks its float view and released state. The tests cover the login at
 * init, the refusal when the package config is incomplete, and the order handed to the charge
 * view. They also cover entering the game after the server's role report, lifecycle forwarding and
 * exit.
 */
package com.veldeza.game.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Process;

import com.ld.sdk.LdGameInfo;
import com.ld.sdk.LdPayInfo;
import com.ld.sdk.LdSdkManger;
import com.veldeza.game.common.channels.ld.adapter.LdSdkChannel;
import com.veldeza.game.common.sdk.channel.SdkChannel;
import com.veldeza.game.common.sdk.entity.CommonInitBean;
import com.veldeza.game.common.sdk.entity.CommonPayInfoBean;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;

/** LdSdkChannel's own jobs against the LD SDK stand-in. */
public class LdSdkChannelTest extends GameTestBase {

    /**
     * The singleton is shared across tests, so each test nulls the last-call field it reads before
     * acting.
     */
    private final LdSdkManger sdk = LdSdkManger.getInstance();

    @Test
    public void initLogsInWithANonceAndNeedsTheWholePackageConfig() throws Exception {
        startGame(new LdSdkChannel());
        JSONObject login = server.lastRequest("login");
        // The login request carries a 32-character nonce and a seven-digit user id.
        assertEquals(32, login.getString("nonce").length());
        assertTrue(login.getString("user_id").matches("\\d{7}"));

        // Cleared so the final assertion proves that the second init produced no initFinish.
        got.clear();
        // With one package_cfg key missing, init must stop with the error dialog instead of
        // finishing.
        server.config.getJSONObject("package_cfg").remove("sun_channel_id");
        new LdSdkChannel().init(activity, new CommonInitBean(), callBack);
        awaitDialog("融合服务器初始化接口数据异常，请联系技术人员!");
        assertFalse(got.containsKey("initFinish"));
    }

    @Test
    public void payOpensTheChargeViewWithTheServerOrder() throws Exception {
        SdkChannel channel = startGame(new LdSdkChannel());
        sdk.lastPayInfo = null;
        channel.pay(activity, product());
        // The order reaches the SDK only after the server answers, so the test waits for
        // lastPayInfo to be set.
        await(() -> sdk.lastPayInfo != null);
        LdPayInfo order = sdk.lastPayInfo;
        assertTrue(order.orderId.startsWith("FO"));
        // The amount is passed on as the original "6.00" string, not parsed into a number.
        assertEquals("6.00", order.amount);
        assertEquals("gem60", order.productId);
        assertEquals("60 gems", order.productName);
        assertEquals("Hero", order.roleName);
        assertEquals("s1", order.serverId);

        tap();
        CommonPayInfoBean noRoleName = product();
        // A null role name makes pay end with the order error toast. assertSame then proves the
        // SDK received no new pay info.
        noRoleName.setRoleName(null);
        channel.pay(activity, noRoleName);
        awaitToast("服务器返回数据异常，无法获取订单号!");
        assertSame(order, sdk.lastPayInfo);
    }

    @Test
    public void reportRoleEntersTheGameAfterTheServerReport() throws Exception {
        SdkChannel channel = startGame(new LdSdkChannel());
        // The user id is taken from the data object of the initFinish JSON, and it must reappear
        // as the uid of the entered game.
        String userId = new JSONObject(got.get("initFinish")).getJSONObject("data").getString("user_id");
        sdk.lastGameInfo = null;
        channel.reportRole(activity, role(1));
        // The game is entered only after the report request has been answered, so the test waits
        // for lastGameInfo instead of reading it at once.
        await(() -> sdk.lastGameInfo != null);
        LdGameInfo entered = sdk.lastGameInfo;
        assertEquals(userId, entered.uid);
        assertEquals("r9", entered.roleId);
        assertEquals("12", entered.level);
        assertEquals("30.5", entered.money);
        assertEquals(1, server.lastRequest("report").getInt("type"));
    }

    @Test
    public void lifecycleAndExit() {
        SdkChannel channel = startGame(new LdSdkChannel());
        // onResume shows the float view, onPause hides it, and onDestroy releases the SDK.
        channel.onResume(activity);
        assertTrue(sdk.isFloatViewShown());
        channel.onPause(activity);
        assertFalse(sdk.isFloatViewShown());
        channel.onDestroy(activity);
        assertTrue(sdk.isReleased());

        assertTrue(channel.exit(activity));
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
