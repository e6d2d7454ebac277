/*
 * Stand-in for the maker's tool library (cn.kkk.tools), which no registry serves: the
 * application's label.
 */
package cn.kkk.tools;

import android.content.Context;

public class AppUtils {

    public static String getAppName(Context context) {
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }
}
