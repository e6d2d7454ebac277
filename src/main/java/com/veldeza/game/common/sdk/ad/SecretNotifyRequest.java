/*
 * Builds the encrypted parameters for a secret-code notification tied to an order. buildParams
 * puts the user id, uuid, order id and secret code into the JSON from the inherited baseParams. It
 * AES-encrypts that JSON with the inherited secretKey into "p" and adds the plain routing keys
 * ct="secret", ac="secret_notify" and the inherited ts.
 */
package com.veldeza.game.common.sdk.ad;

import android.content.Context;

import cn.kkk.tools.LogUtils;
import cn.kkk.tools.encryption.AesUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class SecretNotifyRequest extends BaseRequest {

    private String userId;

    private String uuid;

    private String orderId;

    private String secretCode;

    /**
     * Unlike the ad requests there is no scene to dereference, so a null field does not throw; on
     * Android's org.json a null value just drops that key.
     */
    @Override protected Map<String, String> buildParams(Context context) {
        try {
            JSONObject jsonObject = baseParams(context);
            jsonObject.put("user_id", getUserId());
            jsonObject.put("uuid", getUuid());
            jsonObject.put("order_id", getOrderId());
            jsonObject.put("secret_code", getSecretCode());

            String param = jsonObject.toString();
            // The order id and secret code stay out of the log.
            LogUtils.d("请求参数:user_id=" + getUserId() + ",uuid=" + getUuid());
            Map<String, String> params = new HashMap<String, String>();
            params.put("ct", "secret");
            params.put("ac", "secret_notify");
            params.put("ts", timestamp);
            params.put("p", AesUtils.encrypt(param, secretKey));
            return params;
        } catch (Exception e) {
            LogUtils.e(e);
        }

        // Encryption or JSON failures end here with a null map, which callers must handle.
        return null;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSecretCode() {
        return secretCode;
    }

    public void setSecretCode(String secretCode) {
        this.secretCode = secretCode;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
