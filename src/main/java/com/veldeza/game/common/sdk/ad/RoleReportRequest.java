package com.veldeza.game.common.sdk.ad;

import android.content.Context;

import cn.kkk.tools.LogUtils;

import com.veldeza.game.common.sdk.entity.CommonRoleBean;

import java.util.Map;

import org.json.JSONObject;

/**
 * Reports the role under ct "role" and ac "report"; its type tells a login (1) from a level-up
 * (2).
 */
public class RoleReportRequest extends BaseRequest {

    private String userId;

    private String uuid;

    private CommonRoleBean roleBean;

    /**
     * Any exception is logged and null is returned.
     */
    @Override protected Map<String, String> buildParams(Context context) {
        try {
            JSONObject jsonObject = baseParams(context);
            jsonObject.put("user_id", userId);
            jsonObject.put("uuid", uuid);
            jsonObject.put("type", roleBean.getType());
            jsonObject.put("server_id", roleBean.getServerId());
            jsonObject.put("server_name", roleBean.getServerName());
            jsonObject.put("role_id", roleBean.getRoleId());
            jsonObject.put("role_name", roleBean.getRoleName());
            jsonObject.put("role_level", roleBean.getRoleLevel());
            jsonObject.put("vip_level", roleBean.getVipLevel());
            return form("role", "report", jsonObject);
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

    public void setRoleBean(CommonRoleBean roleBean) {
        this.roleBean = roleBean;
    }
}
