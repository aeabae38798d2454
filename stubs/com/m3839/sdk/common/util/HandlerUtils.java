// Stand-in for the 4399 (HYKB) login SDK's HandlerUtils (com.m3839.sdk, not served here): runs a task on the
// main looper.
package com.m3839.sdk.common.util;

import android.os.Handler;
import android.os.Looper;

public final class HandlerUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private HandlerUtils() {
    }

    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
