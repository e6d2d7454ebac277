package com.veldeza.game.common.sdk.ad;

import android.content.Context;

import cn.kkk.tools.LogUtils;

import java.util.Map;

import org.json.JSONObject;

/**
 * Reports the pay type a single-player game was paid with, under ct "pay" and ac "pay_complete".
 */
public class PayCompleteRequest extends BaseRequest {

    private String userId;

    private String uuid;

    private String payType;

    /**
     * Any exception is logged and null is returned.
     */
    @Override protected Map<String, String> buildParams(Context context) {
        try {
            JSONObject jsonObject = baseParams(context);
            jsonObject.put("user_id", userId);
            jsonObject.put("uuid", uuid);
            jsonObject.put("pay_type", payType);
            return form("pay", "pay_complete", jsonObject);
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

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
