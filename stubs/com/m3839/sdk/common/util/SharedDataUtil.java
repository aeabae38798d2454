// Stand-in for the 4399 (HYKB) login SDK's SharedDataUtil (com.m3839.sdk, not served here): keeps the
// signed-in user's state ("id|type|token") and nickname in the SDK's shared preferences.
package com.m3839.sdk.common.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.m3839.sdk.common.CommonMananger;

public final class SharedDataUtil {
    private static final String FILE = "hykb_sdk";

    private SharedDataUtil() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static String getUserState() {
        return prefs(CommonMananger.getInstance().getContext()).getString("user_state", "");
    }

    public static String getUserNick() {
        return prefs(CommonMananger.getInstance().getContext()).getString("user_nick", "");
    }

    public static void saveUser(String state, String nick) {
        prefs(CommonMananger.getInstance().getContext()).edit()
                .putString("user_state", state).putString("user_nick", nick).apply();
    }

    public static void clearCache(Context context) {
        prefs(context != null ? context : CommonMananger.getInstance().getContext()).edit()
                .remove("user_state").remove("user_nick").apply();
    }
}
