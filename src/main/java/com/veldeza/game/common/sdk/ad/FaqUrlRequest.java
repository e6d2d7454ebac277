package com.veldeza.game.common.sdk.ad;

import android.content.Context;
import android.net.Uri;

import cn.kkk.tools.LogUtils;

import java.util.Map;

import org.json.JSONObject;

/**
 * Builds the url of the FAQ page on the fusion server, carrying the encrypted params of ct "faq"
 * and ac "faq".
 */
public class FaqUrlRequest extends BaseRequest {

    private String userId;

    private String uuid;

    /**
     * Any exception is logged and null is returned.
     */
    @Override protected Map<String, String> buildParams(Context context) {
        try {
            JSONObject jsonObject = baseParams(context);
            jsonObject.put("user_id", userId);
            jsonObject.put("uuid", uuid);
            return form("faq", "faq", jsonObject);
        } catch (Exception e) {
            LogUtils.e(e);
        }

        return null;
    }

    /**
     * The FAQ page's url on the fusion server host, with the form as its query; without a form it
     * carries no query.
     */
    public String buildUrl(Context context) {
        Uri.Builder builder = Uri.parse(host(context) + "/faq").buildUpon();
        Map<String, String> params = buildParams(context);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return builder.build().toString();
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
