/*
 * Sends a role's id and server id for its rebate.
 */
package com.veldeza.game.common.sdk.ad;

import com.veldeza.game.common.sdk.entity.CommonRebateBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Asks the rebate of a role under ct "pay" and ac "rebate".
 */
public class RebateRequest extends UserRequest {

    private CommonRebateBean rebateInfo;

    public RebateRequest() {
        super("pay", "rebate");
    }

    @Override protected void putParams(JSONObject jsonObject) throws JSONException {
        // Throws when no bean was set, which makes the request fail with code -1. A bean without a
        // server id, as in the tests, leaves server_id out.
        jsonObject.put("role_id", rebateInfo.getRoleId());
        jsonObject.put("server_id", rebateInfo.getServerId());
    }

    public void setRebateInfo(CommonRebateBean rebateInfo) {
        this.rebateInfo = rebateInfo;
    }
}
