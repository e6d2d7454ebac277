/*
 * Tests a channel adapter against a payment class whose static hooks script the next login and pay
 * answers and record settings such as orientation. The tests cover the login at init with a sign
 * value and the stop on a cancelled login or an empty app id. They check pay results by code and
 * the check of the payment signature against the package public key. They also check that a
 * reported role stays local and is used later by gift exchange.
 */
package com.veldeza.game.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Process;

import com.samsung.sdk.main.IAppPay;
import com.veldeza.game.common.channels.vendor.samsung.SamsungChannel;
import com.veldeza.game.common.sdk.channel.SdkChannel;
import com.veldeza.game.common.sdk.entity.CommonInitBean;

import java.security.KeyPairGenerator;
import java.util.Base64;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowProcess;

/** SamsungChannel's own jobs against the IAppPay and notice stand-ins. */
public class SamsungChannelTest extends GameTestBase {

    @Test
    public void initLogsInWithTheSignValue() throws Exception {
        startGame(new SamsungChannel());
        // Init passes orientation 1 to the payment class, then ends with the notice toast, which
        // is awaited before the login request is read.
        assertEquals(1, IAppPay.orientation);
        awaitToast("暂无公告");
        assertFalse(server.lastRequest("login").getString("sign_value").isEmpty());
    }

    @Test
    public void cancelledOrFailedLoginStopsInit() throws Exception {
        // The next login is scripted to be cancelled, so init stops at the cancel toast.
        IAppPay.cancelNextLogin();
        new SamsungChannel().init(activity, new CommonInitBean(), callBack);
        awaitToast("您已取消登录");

        // An empty app_id makes the login fail before any request is made. The dialog shows the
        // error and its code, and no login reaches the server.
        server.config.getJSONObject("package_cfg").put("app_id", "");
        new SamsungChannel().init(activity, new CommonInitBean(), callBack);
        awaitDialog("错误信息:appid为空,错误代码:1001");
        assertFalse(got.containsKey("initFinish"));
        assertNull(server.lastRequest("login"));
    }

    @Test
    public void payCompletesOnlyWithAVerifiedSign() throws Exception {
        SdkChannel channel = startGame(new SamsungChannel());
        // With no pay answer scripted, pay ends in the unpaid toast. answerNextPay(2) gives the
        // cancel toast, and 0 gives success.
        channel.pay(activity, product());
        awaitToast("未支付");

        tap();
        IAppPay.answerNextPay(2);
        channel.pay(activity, product());
        awaitToast("支付取消");

        tap();
        IAppPay.answerNextPay(0);
        channel.pay(activity, product());
        awaitToast("支付成功");
        // payComplete is sent only on success, as JSON holding code 0 and the server's FO order
        // id.
        JSONObject paid = new JSONObject(got.get("payComplete"));
        assertEquals(0, paid.getInt("code"));
        assertTrue(paid.getString("order_id").startsWith("FO"));

        got.clear();
        // A fresh 1024-bit RSA key replaces publicKey, and startGame runs with a new channel so
        // init reads the changed config. The next successful pay then fails signature verification
        // and payComplete stays absent.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(1024);
        server.config.getJSONObject("package_cfg").put("publicKey",
                Base64.getEncoder().encodeToString(generator.generateKeyPair().getPublic().getEncoded()));
        channel = startGame(new SamsungChannel());
        tap();
        IAppPay.answerNextPay(0);
        channel.pay(activity, product());
        awaitToast("支付成功但验证签失败!");
        assertFalse(got.containsKey("payComplete"));
    }

    @Test
    public void reportedRoleGoesWithGiftCodesAndExitQuits() throws Exception {
        SdkChannel channel = startGame(new SamsungChannel());
        channel.reportRole(activity, role(1));
        // reportRole sends no report request here. The role is kept, and its id "r9" goes with the
        // later gift exchange.
        assertNull(server.lastRequest("report"));
        channel.exchangeGift(activity, "GIFT-2026");
        await(() -> got.containsKey("exchangeGift"));
        assertEquals("r9", server.lastRequest("exchange").getString("role_id"));

        assertTrue(channel.exit(activity));
        assertTrue(activity.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // The exit toast is only awaited after exit has already finished the activity and killed
        // the process.
        awaitToast("退出游戏");
    }
}
