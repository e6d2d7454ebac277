/*
 * Stand-in for the maker's tool library (cn.kkk.tools), which no registry serves: dp to pixels by
 * the screen density.
 */
package cn.kkk.tools;

import android.content.Context;

public class DensityUtils {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
