/*
 * Builds the final form for every adapter request: baseParams, then the user ids, then the
 * subclass's putParams, all encrypted into p.
 */
package com.veldeza.game.common.sdk.ad;

import android.content.Context;

import cn.kkk.tools.LogUtils;
import cn.kkk.tools.encryption.AesUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A request of the adapters, sent under its ct and ac: the base fields, the user's ids and the
 * request's own fields.
 */
public abstract class UserRequest extends BaseRequest {

    /**
     * ct and ac are posted unencrypted next to p and choose the server action.
     */
    private final String ct;

    private final String ac;

    /**
     * Both ids are null until set, and org.json then leaves the key out of p.
     */
    private String userId;

    private String uuid;

    protected UserRequest(String ct, String ac) {
        this.ct = ct;
        this.ac = ac;
    }

    /** Puts the request's own fields; none by default. */
    protected void putParams(JSONObject jsonObject) throws JSONException {
    }

    /**
     * Any exception, such as a bean that was not set, is logged and null is returned.
     */
    @Override protected Map<String, String> buildParams(Context context) {
        try {
            JSONObject jsonObject = baseParams(context);
            jsonObject.put("user_id", userId);
            jsonObject.put("uuid", uuid);
            // Runs after the shared fields, so a subclass key with the same name replaces the
            // shared value.
            putParams(jsonObject);

            String param = jsonObject.toString();
            LogUtils.d("请求参数:" + param);
            Map<String, String> params = new HashMap<String, String>();
            params.put("ct", ct);
            params.put("ac", ac);
            params.put("ts", timestamp);
            // Uses the secretKey that baseParams loaded a few lines up. If encryption throws, the
            // catch returns null.
            params.put("p", AesUtils.encrypt(param, secretKey));
            return params;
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
}
