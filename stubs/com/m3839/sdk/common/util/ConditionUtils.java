// Stand-in for the 4399 (HYKB) login SDK's ConditionUtils (com.m3839.sdk, not served here): tells a
// second tap within half a second of the last one.
package com.m3839.sdk.common.util;

import android.os.SystemClock;

public final class ConditionUtils {
    private static long lastClickTime;

    private ConditionUtils() {
    }

    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        boolean fast = lastClickTime != 0 && now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }
}
