/*
 * Every call reads the manifest meta-data afresh through PackageManager, and nothing is cached.
 */
package com.veldeza.game.common.sdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads the settings: the application's meta-data in the manifest.
 */
public class ConfigUtils {

    public static boolean getBoolean(Context context, String key) {
        Bundle metaData = metaData(context);
        // False when the meta-data or the key is absent.
        return metaData != null && metaData.getBoolean(key, false);
    }

    /** The value as text (aapt stores a number as a number), or null when it is not set. */
    public static String getString(Context context, String key) {
        Bundle metaData = metaData(context);
        // Example: a numeric meta-data value 1001 comes back as the text 1001. An absent key or
        // absent meta-data gives null.
        Object value = metaData == null ? null : metaData.get(key);
        return value == null ? null : String.valueOf(value);
    }

    private static Bundle metaData(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup is treated like having no meta-data.
            return null;
        }
    }
}
