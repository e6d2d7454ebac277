/*
 * Posts an encrypted form to the fusion server and hands the decoded answer back on the main
 * thread. A subclass's buildParams calls baseParams, which also loads secretKey, so the key is set
 * before the form is encrypted. sendRequest then picks the host, runs post on a new thread and
 * posts the outcome to a main-looper Handler. Each request object keeps the timestamp of its
 * creation, so reusing one object sends the same ts every time.
 */
package com.veldeza.game.common.sdk.ad;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import cn.kkk.tools.LogUtils;
import cn.kkk.tools.SPUtils;

import com.veldeza.game.common.sdk.utils.ConfigUtils;
import com.veldeza.game.common.sdk.ysdk.RequestCallback;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A fusion server request. The subclass builds the form: ct and ac pick the server action, ts is
 * the timestamp and p the request's JSON, AES-encrypted with secretKey. sendRequest posts it to the
 * host that the stored net host type picks and answers {"code","msg","data"} on the main thread.
 */
public abstract class BaseRequest {

    /** Seconds since the epoch, taken when the request is created. */
    protected String timestamp = String.valueOf(System.currentTimeMillis() / 1000);

    /**
     * Loaded by baseParams on each build and null until then, so encryption must come after
     * baseParams has run.
     */
    protected String secretKey;

    /** The form to post, or null when it cannot be built. */
    protected abstract Map<String, String> buildParams(Context context);

    /**
     * The fields every request carries: the game and channel ids of the settings, the stored
     * location and device basics. It also loads the settings' secretKey for the encryption.
     */
    protected JSONObject baseParams(Context context) throws JSONException {
        secretKey = ConfigUtils.getString(context, "FUSION_SECRET_KEY");
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("game_id", ConfigUtils.getString(context, "FUSION_GAME_ID"));
        jsonObject.put("channel_id", ConfigUtils.getString(context, "FUSION_CHANNEL_ID"));
        jsonObject.put("location", SPUtils.get(context, "location_key", "0,0"));
        jsonObject.put("package_name", context.getPackageName());
        jsonObject.put("device_model", Build.MODEL);
        jsonObject.put("os_version", Build.VERSION.RELEASE);
        return jsonObject;
    }

    /** The server host of the settings that the host type saved by setNetHostType picks (0 by default). */
    protected String host(Context context) {
        // Example: after setNetHostType stored 1, the key read is FUSION_HOST_1; with nothing
        // stored it is FUSION_HOST_0. A missing entry gives a null url, which throws once post
        // runs and so ends in onFailure with code -1.
        return ConfigUtils.getString(context, "FUSION_HOST_" + SPUtils.get(context, "net_host_type_key", 0));
    }

    /**
     * Posts the form on a background thread. Code 0 answers onSuccess with the answer's data, any
     * other code onFailure with its msg; a form that cannot be built, an unreachable server or an
     * answer that is not the expected JSON answer onFailure with code -1.
     */
    public void sendRequest(Context context, final RequestCallback callback) {
        final Map<String, String> params = buildParams(context);
        // The form is built on the caller's thread, and a null form is answered at once,
        // synchronously, without touching the network.
        if (params == null) {
            callback.onFailure("-1", "请求参数异常");
            return;
        }
        final String url = host(context);
        // Bound to the main looper, so the callback runs on the main thread whichever thread
        // called sendRequest.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String code;
                String message;
                try {
                    // Any failure here falls to the catch below. That covers no connection, an
                    // HTTP error status (getInputStream throws), a body that is not JSON, a
                    // missing code, and code 0 without a data object.
                    JSONObject answer = new JSONObject(post(url, params));
                    code = answer.getString("code");
                    // Only code "0" reads data, which must be a JSON object. Any other code reads
                    // msg, and an absent msg gives an empty string.
                    message = "0".equals(code) ? answer.getJSONObject("data").toString() : answer.optString("msg");
                } catch (Exception e) {
                    LogUtils.e(e);
                    code = "-1";
                    message = "网络请求失败，请稍后重试";
                }
                // Copied into final locals so the main-thread Runnable can capture them.
                final String answerCode = code;
                final String answerMessage = message;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Success is decided by the code alone, so the catch's -1 always lands in
                        // onFailure.
                        if ("0".equals(answerCode)) {
                            callback.onSuccess(answerCode, answerMessage);
                        } else {
                            callback.onFailure(answerCode, answerMessage);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Joins the entries as key=value pairs separated by & in the map's iteration order. Only the
     * values are URL-encoded as UTF-8, so keys must already be form-safe.
     */
    private static String post(String url, Map<String, String> params) throws Exception {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(entry.getKey()).append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Connecting and reading each give up after ten seconds, and a timeout throws and ends
            // as code -1.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // The body is written and its stream closed before reading, since getInputStream is
            // what sends the request and waits for the answer.
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // Collects every 4 KB chunk before decoding, so a UTF-8 character split between two
            // reads is not broken.
            for (int n; (n = in.read(buffer)) != -1; ) {
                answer.write(buffer, 0, n);
            }
            in.close();
            return answer.toString("UTF-8");
        } finally {
            // Runs after success and after any exception, so the connection is released either
            // way.
            connection.disconnect();
        }
    }
}
