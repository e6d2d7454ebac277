/*
 * Copies nine pay info fields into the order request on top of the shared user fields.
 */
package com.veldeza.game.common.sdk.ad;

import com.veldeza.game.common.sdk.entity.CommonPayInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Creates an order for the product under ct "pay" and ac "order".
 */
public class PayOrderRequest extends UserRequest {

    private CommonPayInfoBean payInfo;

    public PayOrderRequest() {
        super("pay", "order");
    }

    @Override protected void putParams(JSONObject jsonObject) throws JSONException {
        // Without setPayInfo the first read throws, buildParams returns null and sendRequest
        // reports code -1. Every field is sent as the string the game set, unchanged, and a null
        // one is left out.
        jsonObject.put("cp_product_id", payInfo.getCpProductId());
        jsonObject.put("product_name", payInfo.getProductName());
        jsonObject.put("product_desc", payInfo.getProductDesc());
        jsonObject.put("amount", payInfo.getAmount());
        jsonObject.put("callback_info", payInfo.getCallbackInfo());
        jsonObject.put("role_id", payInfo.getRoleId());
        jsonObject.put("role_name", payInfo.getRoleName());
        jsonObject.put("server_id", payInfo.getServerId());
        jsonObject.put("server_name", payInfo.getServerName());
    }

    public void setPayInfo(CommonPayInfoBean payInfo) {
        this.payInfo = payInfo;
    }
}
