/*
 * Sends each request type straight to the running server with Answer as the callback, then checks
 * both the answer and the body the server recorded under its ac value. The tests cover the ad
 * click fields, including a location taken from shared preferences, and confirm the secret code is
 * sent but never logged under tag "kkk". They also cover failure answers for a missing scene, a
 * server refusal and a stopped server, and the switch to the second host through the stored host
 * type.
 */
package com.veldeza.game.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import cn.kkk.tools.LogUtils;
import cn.kkk.tools.SPUtils;
import cn.kkk.tools.encryption.AesUtils;

import com.veldeza.game.common.sdk.ad.AdClickRequest;
import com.veldeza.game.common.sdk.ad.FaqUrlRequest;
import com.veldeza.game.common.sdk.ad.GiftExchangeRequest;
import com.veldeza.game.common.sdk.ad.SecretNotifyRequest;
import com.veldeza.game.common.sdk.entity.CommonRoleBean;
import com.veldeza.game.common.sdk.entity.SceneBean;

import fusionserver.FusionServer;

import java.util.Locale;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

/** Requests reach the fusion server with their fields and its answers come back on the main thread. */
public class RequestTest extends GameTestBase {

    /**
     * The scene is a parameter so that failuresAnswerOnFailure can pass null. Every other field is
     * fixed and asserted on the server side.
     */
    private AdClickRequest adClick(SceneBean scene) {
        CommonRoleBean role = new CommonRoleBean();
        role.setServerId("s1");
        role.setRoleId("r9");
        role.setRoleName("Hero");
        AdClickRequest request = new AdClickRequest();
        request.setUserId("1001");
        request.setScene(scene);
        request.setRole(role);
        request.setExpand(3);
        return request;
    }

    @Test
    public void adReportArrivesWithTheFieldsItPut() throws Exception {
        // Stored under location_key before sending; the server must then receive exactly this
        // value as location.
        SPUtils.put(activity, "location_key", "31.2,121.5");
        SceneBean scene = new SceneBean();
        scene.setCpSceneId("cp-7");
        scene.setSceneId("42");
        scene.setType(2);
        Answer answer = new Answer();
        adClick(scene).sendRequest(activity, answer);
        await(() -> answer.success != null);

        assertTrue(answer.success);
        // The server answers with the scene id in its message JSON, which ties the answer to this
        // request.
        assertEquals("42", new JSONObject(answer.message).optString("scene_id"));
        JSONObject got = server.lastRequest("ad_click");
        assertEquals("ad", got.optString("ct"));
        assertEquals("cp-7", got.optString("cp_scene_id"));
        assertEquals(2, got.optInt("ad_type"));
        assertEquals(3, got.optInt("expand"));
        assertEquals("r9", got.optString("role_id"));
        assertEquals("s1", got.optString("server_id"));
        assertEquals("1001", got.optString("user_id"));
        // game_language follows the JVM's default locale, so the expected value is computed rather
        // than fixed.
        assertEquals(Locale.getDefault().getLanguage(), got.optString("game_language"));
        assertEquals("1001", got.optString("game_id"));
        assertEquals("12", got.optString("channel_id"));
        assertEquals("31.2,121.5", got.optString("location"));
    }

    @Test
    public void secretNotifyArrivesWithOrderAndSecret() {
        // Logging is switched on so there is log output to search, and the secret must still be
        // absent from every "kkk" log line.
        LogUtils.LOG_ON = true;
        SecretNotifyRequest request = new SecretNotifyRequest();
        request.setUserId("200000");
        request.setOrderId("FO1");
        request.setSecretCode("s3cr3t");
        Answer answer = new Answer();
        request.sendRequest(activity, answer);
        await(() -> answer.success != null);

        assertTrue(answer.success);
        JSONObject got = server.lastRequest("secret_notify");
        assertEquals("FO1", got.optString("order_id"));
        assertEquals("s3cr3t", got.optString("secret_code"));
        assertEquals("200000", got.optString("user_id"));
        assertTrue(ShadowLog.getLogsForTag("kkk").stream().noneMatch(log -> log.msg.contains("s3cr3t")));
    }

    @Test
    public void failuresAnswerOnFailure() throws Exception {
        Answer noScene = new Answer();
        adClick(null).sendRequest(activity, noScene);
        // A null scene is rejected at once with code "-1", so success is already false without any
        // await.
        assertFalse(noScene.success);
        assertEquals("-1", noScene.code);

        Answer refused = new Answer();
        // A gift request with no code does reach the server, which refuses it with code "1" and a
        // missing-parameter message.
        new GiftExchangeRequest().sendRequest(activity, refused);
        await(() -> refused.success != null);
        assertFalse(refused.success);
        assertEquals("1", refused.code);
        assertEquals("缺少参数: gift_code", refused.message);

        // Once the server is stopped, the failure arrives with code "-1", the same code as the
        // local check.
        server.stop();
        Answer down = new Answer();
        new GiftExchangeRequest().sendRequest(activity, down);
        await(() -> down.success != null);
        assertFalse(down.success);
        assertEquals("-1", down.code);
        // lastRequest is null for an ac that was never received, which shows the null-scene ad
        // click never left the client.
        assertNull(server.lastRequest("ad_click"));
        // A new server is started so that stopServer in the @After step has a running server to
        // stop.
        server = FusionServer.start(activity, 0);
    }

    @Test
    public void hostTypeSwitchesTheHost() throws Exception {
        FusionServer testServer = FusionServer.start(activity, 1);
        try {
            // Storing 1 under net_host_type_key sends the next request to the type-1 server. The
            // two counts show that the type-0 server got nothing.
            SPUtils.put(activity, "net_host_type_key", 1);
            Answer answer = new Answer();
            new SecretNotifyRequest().sendRequest(activity, answer);
            await(() -> answer.success != null);
            assertEquals("缺少参数: order_id", answer.message);
            assertEquals(1, testServer.received.size());
            assertTrue(server.received.isEmpty());

            FaqUrlRequest faq = new FaqUrlRequest();
            faq.setUuid("u-1");
            // The FAQ URL follows the host type too: port 18781, path /faq, and the parameters as
            // AES-encrypted JSON in the p query parameter.
            Uri url = Uri.parse(faq.buildUrl(activity));
            assertEquals(18781, url.getPort());
            assertEquals("/faq", url.getPath());
            assertEquals("u-1", new JSONObject(AesUtils.decrypt(url.getQueryParameter("p"), "q7Lm2Xv9Rt4Kp8Zn")).getString("uuid"));
        } finally {
            testServer.stop();
        }
    }
}
