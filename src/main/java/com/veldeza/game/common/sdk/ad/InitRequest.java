package com.veldeza.game.common.sdk.ad;

import android.content.Context;

import cn.kkk.tools.LogUtils;

import java.util.Map;

import org.json.JSONObject;

/**
 * Asks the game's package config and online mode, sent under ct "init" and ac "init".
 */
public class InitRequest extends BaseRequest {

    /**
     * Any exception is logged and null is returned.
     */
    @Override protected Map<String, String> buildParams(Context context) {
        try {
            JSONObject jsonObject = baseParams(context);
            return form("init", "init", jsonObject);
        } catch (Exception e) {
            LogUtils.e(e);
        }

        return null;
    }
}
