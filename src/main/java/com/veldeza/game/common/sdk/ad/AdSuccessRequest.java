/*
 * Builds the encrypted parameters for the ad-success report. buildParams adds user, scene,
 * language and expand values to the JSON from the inherited baseParams, plus role details when a
 * role is set. It logs the JSON, then AES-encrypts it with the inherited secretKey into "p". The
 * plain ct, ac and ts keys go with it so the server can route the call. All inputs come from the
 * setters, which must run first.
 */
package com.veldeza.game.common.sdk.ad;

import android.content.Context;

import cn.kkk.tools.LogUtils;
import cn.kkk.tools.encryption.AesUtils;

import com.veldeza.game.common.sdk.entity.CommonRoleBean;
import com.veldeza.game.common.sdk.entity.SceneBean;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class AdSuccessRequest extends BaseRequest {

    private String userId;

    private String uuid;

    private SceneBean scene;

    private CommonRoleBean role;

    /**
     * Left at 0 and sent as 0 unless setExpand is called.
     */
    private int expand;

    @Override protected Map<String, String> buildParams(Context context) {
        try {
            JSONObject jsonObject = baseParams(context);
            jsonObject.put("user_id", getUserId());
            jsonObject.put("uuid", getUuid());
            // A scene must be present; without one this line throws and the method returns null
            // after logging.
            jsonObject.put("cp_scene_id", getScene().getCpSceneId());
            jsonObject.put("scene_id", getScene().getSceneId());
            jsonObject.put("ad_type", getScene().getType());
            jsonObject.put("game_language", Locale.getDefault()
                .getLanguage());
            jsonObject.put("expand", getExpand());
            // Omitting the role leaves out all four server and role keys rather than sending
            // blanks.
            if(null!=role){
                jsonObject.put("server_id", getRole().getServerId());
                jsonObject.put("server_name", getRole().getServerName());
                jsonObject.put("role_id", getRole().getRoleId());
                jsonObject.put("role_name", getRole().getRoleName());
            }

            String param = jsonObject.toString();
            LogUtils.d("请求参数:" + param);
            Map<String, String> params = new HashMap<String, String>();
            params.put("ct", "ad");
            params.put("ac", "ad_success");
            params.put("ts", timestamp);
            // The payload is AES-encrypted into "p"; ct="ad", ac="ad_success" and the inherited ts
            // stay readable.
            params.put("p", AesUtils.encrypt(param, secretKey));
            return params;
        } catch (Exception e) {
            LogUtils.e(e);
        }

        // Any exception is logged and swallowed, so a null map is how failure reaches the caller.
        return null;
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

    public SceneBean getScene() {
        return scene;
    }

    public void setScene(SceneBean scene) {
        this.scene = scene;
    }

    public CommonRoleBean getRole() {
        return role;
    }

    public void setRole(CommonRoleBean role) {
        this.role = role;
    }

    public int getExpand() {
        return expand;
    }

    public void setExpand(int expand) {
        this.expand = expand;
    }
}
