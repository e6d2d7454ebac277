/*
 * Sends the pay type code the player picked, such as wechat from PaySelectDialog, on top of the
 * shared user fields.
 */
package com.veldeza.game.common.sdk.ad;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports the pay type a single-player game was paid with, under ct "pay" and ac "pay_complete".
 */
public class PayCompleteRequest extends UserRequest {

    /**
     * A null pay type leaves the key out of p.
     */
    private String payType;

    public PayCompleteRequest() {
        super("pay", "pay_complete");
    }

    @Override protected void putParams(JSONObject jsonObject) throws JSONException {
        jsonObject.put("pay_type", payType);
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
