package com.veldeza.game.common.sdk.ad;

import android.content.Context;

import cn.kkk.tools.LogUtils;

import com.veldeza.game.common.sdk.entity.CommonRoleBean;

import java.util.Map;

import org.json.JSONObject;

/**
 * Exchanges a gift code for the last reported role under ct "gift" and ac "exchange".
 */
public class GiftExchangeRequest extends BaseRequest {

    private String userId;

    private String uuid;

    private String giftCode;

    private CommonRoleBean roleBean;

    /**
     * Any exception is logged and null is returned.
     */
    @Override protected Map<String, String> buildParams(Context context) {
        try {
            JSONObject jsonObject = baseParams(context);
            jsonObject.put("user_id", userId);
            jsonObject.put("uuid", uuid);
            jsonObject.put("gift_code", giftCode);
            // Before any role is reported the role keys are left out.
            if (roleBean != null) {
                jsonObject.put("server_id", roleBean.getServerId());
                jsonObject.put("role_id", roleBean.getRoleId());
                jsonObject.put("role_name", roleBean.getRoleName());
            }
            return form("gift", "exchange", jsonObject);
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

    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
    }

    public void setRoleBean(CommonRoleBean roleBean) {
        this.roleBean = roleBean;
    }
}
