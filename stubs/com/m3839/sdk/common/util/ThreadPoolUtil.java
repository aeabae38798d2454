// Stand-in for the 4399 (HYKB) login SDK's ThreadPoolUtil (com.m3839.sdk, not served here): runs tasks on a
// shared pool of background threads.
package com.m3839.sdk.common.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPoolUtil {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    private ThreadPoolUtil() {
    }

    public static void execute(Runnable runnable) {
        POOL.execute(runnable);
    }
}
