package com.veldeza.game.common.sdk.ad;

import android.content.Context;

import cn.kkk.tools.LogUtils;

import java.util.Map;

import org.json.JSONObject;

/**
 * Logs the channel user in to the fusion server under ct "user" and ac "login". The channel sends
 * what its SDK gave: a token, a nonce or a sign value.
 */
public class LoginRequest extends BaseRequest {

    private String userId;

    private String uuid;

    private String token;

    private String nonce;

    private String signValue;

    /**
     * Any exception is logged and null is returned.
     */
    @Override protected Map<String, String> buildParams(Context context) {
        try {
            JSONObject jsonObject = baseParams(context);
            jsonObject.put("user_id", userId);
            jsonObject.put("uuid", uuid);
            jsonObject.put("token", token);
            jsonObject.put("nonce", nonce);
            jsonObject.put("sign_value", signValue);
            return form("user", "login", jsonObject);
        } catch (Exception e) {
            LogUtils.e(e);
        }

        return null;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setSignValue(String signValue) {
        this.signValue = signValue;
    }
}
