/*
 * Carries the three login values the channel set. All three keys are written every time, but any
 * value left unset is null and org.json leaves that key out.
 */
package com.veldeza.game.common.sdk.ad;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Logs the channel user in to the fusion server under ct "user" and ac "login". The channel sends
 * what its SDK gave: a token, a nonce or a sign value.
 */
public class LoginRequest extends UserRequest {

    /**
     * Set through the setters before sendRequest, because buildParams reads the fields only when
     * the form is built.
     */
    private String token;

    private String nonce;

    private String signValue;

    public LoginRequest() {
        super("user", "login");
    }

    @Override protected void putParams(JSONObject jsonObject) throws JSONException {
        jsonObject.put("token", token);
        jsonObject.put("nonce", nonce);
        jsonObject.put("sign_value", signValue);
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
