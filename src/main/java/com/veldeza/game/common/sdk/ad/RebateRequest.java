package com.veldeza.game.common.sdk.ad;

import android.content.Context;

import cn.kkk.tools.LogUtils;

import com.veldeza.game.common.sdk.entity.CommonRebateBean;

import java.util.Map;

import org.json.JSONObject;

/**
 * Asks the rebate of a role under ct "pay" and ac "rebate".
 */
public class RebateRequest extends BaseRequest {

    private String userId;

    private String uuid;

    private CommonRebateBean rebateInfo;

    /**
     * Any exception is logged and null is returned.
     */
    @Override protected Map<String, String> buildParams(Context context) {
        try {
            JSONObject jsonObject = baseParams(context);
            jsonObject.put("user_id", userId);
            jsonObject.put("uuid", uuid);
            jsonObject.put("role_id", rebateInfo.getRoleId());
            jsonObject.put("server_id", rebateInfo.getServerId());
            return form("pay", "rebate", jsonObject);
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

    public void setRebateInfo(CommonRebateBean rebateInfo) {
        this.rebateInfo = rebateInfo;
    }
}
