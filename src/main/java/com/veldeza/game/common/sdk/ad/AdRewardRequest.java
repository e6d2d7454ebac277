/*
 * Builds the encrypted parameters for the ad-reward report, which alone among these ad requests
 * also carries a status string. buildParams adds user, scene, language, status, expand and
 * optional role values to the JSON from the inherited baseParams. It logs the serialized text and
 * AES-encrypts it with the inherited secretKey into "p". That entry sits beside the plain ct, ac
 * and ts keys. The setters, status included, must run before buildParams.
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

public class AdRewardRequest extends BaseRequest {

    private String userId;

    private String uuid;

    private SceneBean scene;

    private String status;
    private CommonRoleBean role;
    /**
     * An int, so 0 is sent whenever setExpand was not called.
     */
    private int expand;

    @Override protected Map<String, String> buildParams(Context context) {
        try {
            JSONObject jsonObject = baseParams(context);
            jsonObject.put("user_id", getUserId());
            jsonObject.put("uuid", getUuid());
            // The scene must be set: a null scene throws here, and the method then returns null
            // after logging.
            jsonObject.put("cp_scene_id", getScene().getCpSceneId());
            jsonObject.put("scene_id", getScene().getSceneId());
            jsonObject.put("ad_type", getScene().getType());
            jsonObject.put("game_language", Locale.getDefault()
                .getLanguage());
            // On Android's org.json, putting a null value removes the key, so an unset status is
            // left out instead of being sent as null.
            jsonObject.put("status", getStatus());
            jsonObject.put("expand", getExpand());
            // With no role set, the server and role keys are absent rather than empty.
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
            params.put("ac", "ad_reward");
            params.put("ts", timestamp);
            // Only "p" holds request data, encrypted; ct="ad", ac="ad_reward" and the inherited ts
            // stay in plain form.
            params.put("p", AesUtils.encrypt(param, secretKey));
            return params;
        } catch (Exception e) {
            LogUtils.e(e);
        }

        // Every exception ends here after logging, so callers must treat a null map as a failed
        // build.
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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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
