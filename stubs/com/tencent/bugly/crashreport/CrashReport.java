// Stand-in for Bugly's CrashReport (com.tencent.bugly, not served here): a crash-reporting service
// is not rebuilt; uncaught exceptions are logged to android.util.Log and then passed to the
// handler that was there before, or, where there was none, printed as the platform does without one.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public final class CrashReport {
    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            Log.e("CrashReport", "uncaught exception in " + thread.getName(), e);
            if (previous != null) {
                previous.uncaughtException(thread, e);
            } else {
                System.err.print("Exception in thread \"" + thread.getName() + "\" ");
                e.printStackTrace();
            }
        });
    }
}
