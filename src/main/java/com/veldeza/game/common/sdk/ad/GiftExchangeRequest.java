/*
 * Adds the gift code and, when a role was set, that role's server id, role id and role name to the
 * shared user fields.
 */
package com.veldeza.game.common.sdk.ad;

import com.veldeza.game.common.sdk.entity.CommonRoleBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Exchanges a gift code for the last reported role under ct "gift" and ac "exchange".
 */
public class GiftExchangeRequest extends UserRequest {

    private String giftCode;

    private CommonRoleBean roleBean;

    public GiftExchangeRequest() {
        super("gift", "exchange");
    }

    @Override protected void putParams(JSONObject jsonObject) throws JSONException {
        // An empty code is still put and sent. A null code leaves the key out, since org.json
        // drops keys whose value is null.
        jsonObject.put("gift_code", giftCode);
        // Before any role is reported the role keys are left out.
        if (roleBean != null) {
            jsonObject.put("server_id", roleBean.getServerId());
            jsonObject.put("role_id", roleBean.getRoleId());
            jsonObject.put("role_name", roleBean.getRoleName());
        }
    }

    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
    }

    /**
     * Only the reference is kept and read at build time, so later changes to the same bean are
     * what gets sent.
     */
    public void setRoleBean(CommonRoleBean roleBean) {
        this.roleBean = roleBean;
    }
}
