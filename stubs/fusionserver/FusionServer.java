/*
 * Stand-in for the fusion server (the games' sign-in and billing backend, not rebuilt here): a
 * small HTTP server on the host that the app's settings name for a net host type. It decrypts each
 * form's p with the settings' key and answers {"code","msg","data"}: user ids, uuids and orders
 * generated, the order fields given echoed, package_cfg, is_online and the order ext from
 * fusion-server.json beside it; code 1 and a message for a missing field or an action it does not
 * know. GET /faq is the FAQ page. It keeps each request it received, decrypted.
 */
package fusionserver;

import android.content.Context;
import android.net.Uri;

import cn.kkk.tools.encryption.AesUtils;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.veldeza.game.common.sdk.utils.ConfigUtils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FusionServer {

    private static final String[] ORDER_FIELDS = {"cp_product_id", "product_name", "product_desc", "amount",
            "callback_info", "role_id", "role_name", "server_id", "server_name", "user_id"};

    /** What fusion-server.json holds; a test may change it. */
    public final JSONObject config;

    /** Each request received, its decrypted JSON with its ct and ac, oldest first. */
    public final List<JSONObject> received = new CopyOnWriteArrayList<JSONObject>();

    private final String host;
    private final String secretKey;
    private final HttpServer http;
    private final List<JSONObject> orders = new ArrayList<JSONObject>();
    private final Map<String, String> users = new HashMap<String, String>();

    /** Starts the server on the host that the app's settings name for the net host type. */
    public static FusionServer start(Context context, int hostType) throws Exception {
        FusionServer server = new FusionServer(ConfigUtils.getString(context, "FUSION_HOST_" + hostType),
                ConfigUtils.getString(context, "FUSION_SECRET_KEY"));
        server.http.start();
        return server;
    }

    private FusionServer(String host, String secretKey) throws Exception {
        this.host = host;
        this.secretKey = secretKey;
        InputStream in = FusionServer.class.getResourceAsStream("fusion-server.json");
        config = new JSONObject(read(in));
        Uri uri = Uri.parse(host);
        http = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) {
                try {
                    boolean faq = "/faq".equals(exchange.getRequestURI().getPath());
                    String form = faq ? exchange.getRequestURI().getRawQuery() : read(exchange.getRequestBody());
                    JSONObject answer = answer(Uri.parse("?" + form));
                    String body = faq ? "<html><body><h1>客服中心</h1><p>" + answer + "</p></body></html>" : answer.toString();
                    byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                    exchange.getResponseHeaders().set("Content-Type", (faq ? "text/html" : "application/json") + "; charset=UTF-8");
                    exchange.sendResponseHeaders(200, bytes.length);
                    OutputStream out = exchange.getResponseBody();
                    out.write(bytes);
                    out.close();
                } catch (Exception e) {
                    exchange.close();
                }
            }
        });
    }

    public void stop() {
        http.stop(0);
    }

    /** The newest request received under the action ac, or null. */
    public JSONObject lastRequest(String ac) {
        for (int i = received.size() - 1; i >= 0; i--) {
            if (ac.equals(received.get(i).optString("ac"))) {
                return received.get(i);
            }
        }
        return null;
    }

    private synchronized JSONObject answer(Uri form) throws Exception {
        JSONObject answer = new JSONObject();
        try {
            String ct = form.getQueryParameter("ct");
            String ac = form.getQueryParameter("ac");
            JSONObject request = new JSONObject(AesUtils.decrypt(form.getQueryParameter("p"), secretKey));
            request.put("ct", ct).put("ac", ac);
            received.add(request);
            answer.put("data", data(ct + "/" + ac, request)).put("code", 0).put("msg", "success");
        } catch (Exception e) {
            answer.put("code", 1).put("msg", e.getMessage());
        }
        return answer;
    }

    private JSONObject data(String action, JSONObject request) throws Exception {
        JSONObject data = new JSONObject();
        switch (action) {
            case "init/init":
                return data.put("package_cfg", config.getJSONObject("package_cfg")).put("is_online", config.getInt("is_online"));
            case "user/login": {
                String channelUser = need(request, "user_id");
                if (!users.containsKey(channelUser)) {
                    users.put(channelUser, String.valueOf(200000 + users.size()));
                }
                String uuid = request.optString("uuid");
                if (uuid.isEmpty() || "0".equals(uuid)) {
                    uuid = UUID.randomUUID().toString().replace("-", "");
                }
                return data.put("user_id", users.get(channelUser)).put("uuid", uuid);
            }
            case "pay/order": {
                need(request, "cp_product_id");
                long cents = Math.round(Double.parseDouble(need(request, "amount")) * 100);
                for (String field : ORDER_FIELDS) {
                    data.put(field, request.opt(field));
                }
                String orderId = "FO" + System.currentTimeMillis() + orders.size();
                JSONObject ext = new JSONObject(config.getJSONObject("order_ext").toString());
                ext.put("appid", config.getJSONObject("package_cfg").getString("app_id")).put("cporderid", orderId)
                        .put("appuserid", data.optString("user_id")).put("notifyurl", host + "/notify")
                        .put("price", String.valueOf(cents)).put("cpprivateinfo", data.optString("callback_info"))
                        .put("waresname", data.optString("product_name"));
                orders.add(data.put("order_id", orderId));
                return new JSONObject(data.toString()).put("ext", ext);
            }
            case "pay/pay_history": {
                JSONArray history = new JSONArray();
                for (JSONObject order : orders) {
                    if (order.optString("user_id").equals(request.optString("user_id"))) {
                        history.put(order);
                    }
                }
                return data.put("role_id", request.optString("role_id")).put("orders", history);
            }
            case "pay/rebate":
                return data.put("role_id", need(request, "role_id")).put("server_id", request.optString("server_id"))
                        .put("rebate_id", "RB" + System.currentTimeMillis());
            case "pay/pay_complete": {
                String payType = need(request, "pay_type");
                JSONArray payTypes = config.getJSONArray("pay_types");
                for (int i = 0; i < payTypes.length(); i++) {
                    if (payType.equals(payTypes.getString(i))) {
                        return data.put("pay_type", payType).put("user_id", request.optString("user_id"));
                    }
                }
                throw new IllegalArgumentException("不支持的支付方式: " + payType);
            }
            case "gift/exchange":
                return data.put("gift_code", need(request, "gift_code")).put("role_id", request.optString("role_id"));
            case "role/report":
                return data.put("role_id", need(request, "role_id")).put("type", request.optInt("type"));
            case "secret/secret_notify":
                return data.put("order_id", need(request, "order_id")).put("secret_code", need(request, "secret_code"));
            case "faq/faq":
                return data.put("uuid", request.optString("uuid"));
            default:
                if (action.startsWith("ad/")) {
                    return data.put("scene_id", need(request, "scene_id"));
                }
                throw new IllegalArgumentException("未知接口: " + action);
        }
    }

    private static String need(JSONObject request, String field) {
        String value = request.optString(field);
        if (value.isEmpty() || "null".equals(value)) {
            throw new IllegalArgumentException("缺少参数: " + field);
        }
        return value;
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toString("UTF-8");
    }
}
