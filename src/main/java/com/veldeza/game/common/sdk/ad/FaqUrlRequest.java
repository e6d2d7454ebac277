/*
 * Turns the FAQ request's form into a url instead of posting it, so a page can be opened carrying
 * the same encrypted params.
 */
package com.veldeza.game.common.sdk.ad;

import android.content.Context;
import android.net.Uri;

import java.util.Map;

/**
 * Builds the url of the FAQ page on the fusion server, carrying the encrypted params of ct "faq"
 * and ac "faq".
 */
public class FaqUrlRequest extends UserRequest {

    public FaqUrlRequest() {
        super("faq", "faq");
    }

    /**
     * The FAQ page's url on the fusion server host, with the form as its query; without a form it
     * carries no query.
     */
    public String buildUrl(Context context) {
        Uri.Builder builder = Uri.parse(host(context) + "/faq").buildUpon();
        // The query gets ct, ac, ts and p exactly as sendRequest would post them, and
        // appendQueryParameter encodes each value. If buildParams failed, the url ends at /faq.
        Map<String, String> params = buildParams(context);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return builder.build().toString();
    }
}
