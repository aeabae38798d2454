// Stand-in for the 4399 (HYKB) login SDK's ToastUtil (com.m3839.sdk, not served here): shows a short toast
// with the SDK's context.
package com.m3839.sdk.common.util;

import android.widget.Toast;

import com.m3839.sdk.common.CommonMananger;

public final class ToastUtil {
    private ToastUtil() {
    }

    public static void showToast(String msg) {
        HandlerUtils.runOnMainThread(() ->
                Toast.makeText(CommonMananger.getInstance().getContext(), msg, Toast.LENGTH_SHORT).show());
    }
}
