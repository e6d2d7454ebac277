/*
 * Sends the role's type, server, ids, name and levels on top of the shared user fields.
 */
package com.veldeza.game.common.sdk.ad;

import com.veldeza.game.common.sdk.entity.CommonRoleBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports the role under ct "role" and ac "report"; its type tells a login (1) from a level-up
 * (2).
 */
public class RoleReportRequest extends UserRequest {

    private CommonRoleBean roleBean;

    public RoleReportRequest() {
        super("role", "report");
    }

    @Override protected void putParams(JSONObject jsonObject) throws JSONException {
        // type is an int, so a bean whose type was never set reports 0. A bean that was never set
        // throws here and the request fails with code -1.
        jsonObject.put("type", roleBean.getType());
        jsonObject.put("server_id", roleBean.getServerId());
        jsonObject.put("server_name", roleBean.getServerName());
        jsonObject.put("role_id", roleBean.getRoleId());
        jsonObject.put("role_name", roleBean.getRoleName());
        jsonObject.put("role_level", roleBean.getRoleLevel());
        jsonObject.put("vip_level", roleBean.getVipLevel());
    }

    public void setRoleBean(CommonRoleBean roleBean) {
        this.roleBean = roleBean;
    }
}
