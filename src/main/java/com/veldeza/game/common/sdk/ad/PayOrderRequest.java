package com.veldeza.game.common.sdk.ad;

import android.content.Context;

import cn.kkk.tools.LogUtils;

import com.veldeza.game.common.sdk.entity.CommonPayInfoBean;

import java.util.Map;

import org.json.JSONObject;

/**
 * Creates an order for the product under ct "pay" and ac "order".
 */
public class PayOrderRequest extends BaseRequest {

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
            jsonObject.put("cp_product_id", payInfo.getCpProductId());
            jsonObject.put("product_name", payInfo.getProductName());
            jsonObject.put("product_desc", payInfo.getProductDesc());
            jsonObject.put("amount", payInfo.getAmount());
            jsonObject.put("callback_info", payInfo.getCallbackInfo());
            jsonObject.put("role_id", payInfo.getRoleId());
            jsonObject.put("role_name", payInfo.getRoleName());
            jsonObject.put("server_id", payInfo.getServerId());
            jsonObject.put("server_name", payInfo.getServerName());
            return form("pay", "order", jsonObject);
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
