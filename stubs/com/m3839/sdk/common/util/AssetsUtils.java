// Stand-in for the 4399 (HYKB) login SDK's AssetsUtils (com.m3839.sdk, not served here): whether a
// configuration file is among the app's assets.
package com.m3839.sdk.common.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public final class AssetsUtils {
    private AssetsUtils() {
    }

    public static boolean hasConfig(Context context, String name) {
        try (InputStream in = context.getAssets().open(name)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
