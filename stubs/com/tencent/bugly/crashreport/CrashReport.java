/*
 * Stand-in for the Bugly crash-report SDK, a reporting service not rebuilt here: it only notes
 * that crash reporting was started for the application.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {

    public static void initCrashReport(Context context) {
        // Only logs here, whereas Bugly's own call sets up crash capture and reporting.
        Log.i("CrashReport", "crash reporting on for " + context.getPackageName());
    }
}
