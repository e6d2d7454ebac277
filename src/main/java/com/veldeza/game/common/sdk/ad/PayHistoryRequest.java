/*
 * Sends only the role id and server id of a pay info; its product fields are ignored.
 */
package com.veldeza.game.common.sdk.ad;

import com.veldeza.game.common.sdk.entity.CommonPayInfoBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the orders of the pay info's role under ct "pay" and ac "pay_history".
 */
public class PayHistoryRequest extends UserRequest {

    private CommonPayInfoBean payInfo;

    public PayHistoryRequest() {
        super("pay", "pay_history");
    }

    @Override protected void putParams(JSONObject jsonObject) throws JSONException {
        // payInfo must be set first. If it is null this throws, buildParams logs it and returns
        // null, and the request fails with code -1.
        jsonObject.put("role_id", payInfo.getRoleId());
        jsonObject.put("server_id", payInfo.getServerId());
    }

    public void setPayInfo(CommonPayInfoBean payInfo) {
        this.payInfo = payInfo;
    }
}
