// Stand-in for the 4399 (HYKB) login SDK's LogUtils (com.m3839.sdk, not served here): logs through
// android.util.Log.
package com.m3839.sdk.common.util;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
