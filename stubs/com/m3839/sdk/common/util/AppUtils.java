// Stand-in for the 4399 (HYKB) login SDK's AppUtils (com.m3839.sdk, not served here): the HYKB app and its
// quick-play runtime are not on this device, so every version check fails.
package com.m3839.sdk.common.util;

import android.app.Activity;
import android.os.Process;

public final class AppUtils {
    private AppUtils() {
    }

    public static boolean checkHykbVersionCode(Activity activity) { return false; }
    public static boolean checkHykbTollVersionCode(Activity activity) { return false; }
    public static boolean checkHykbToolSwitchAccountVersionCode(Activity activity) { return false; }
    public static boolean isQuickPlayRuntime(Activity activity) { return false; }

    public static void killAllProcess(Activity activity) {
        if (activity != null) {
            activity.finishAffinity();
        }
        Process.killProcess(Process.myPid());
    }
}
