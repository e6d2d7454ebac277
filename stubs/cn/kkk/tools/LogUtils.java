/*
 * Stand-in for the maker's tool library (cn.kkk.tools), which no registry serves: a working
 * replacement of the members this project calls. Log lines go to android.util.Log while LOG_ON.
 */
package cn.kkk.tools;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "kkk";

    public static boolean LOG_ON = true;

    /** Kept as the adapters set it; this replacement writes plain text either way. */
    public static boolean useEncypt = false;

    public static void d(String msg) {
        if (LOG_ON) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        if (LOG_ON) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void e(Throwable throwable) {
        if (LOG_ON) {
            Log.e(TAG, String.valueOf(throwable), throwable);
        }
    }
}
