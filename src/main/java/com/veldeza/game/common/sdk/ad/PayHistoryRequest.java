package com.veldeza.game.common.sdk.ad;

import android.content.Context;

import cn.kkk.tools.LogUtils;

import com.veldeza.game.common.sdk.entity.CommonPayInfoBean;

import java.util.Map;

import org.json.JSONObject;

/**
 * Asks the orders of the pay info's role under ct "pay" and ac "pay_history".
 */
public class PayHistoryRequest extends BaseRequest {

    private String userId;

    private String uuid;

    private CommonPayInfoBean payInfo;

    /**
     * Any exception is logged and null is returned.
     */
    @Override protected Map<String, String> buildParams(Context context) {
        try {
            JSONObject jsonObject = baseParams(context);
            jsonObject.put("user_id", userId);
            jsonObject.put("uuid", uuid);
            jsonObject.put("role_id", payInfo.getRoleId());
            jsonObject.put("server_id", payInfo.getServerId());
            return form("pay", "pay_history", jsonObject);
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

    public void setPayInfo(CommonPayInfoBean payInfo) {
        this.payInfo = payInfo;
    }
}
