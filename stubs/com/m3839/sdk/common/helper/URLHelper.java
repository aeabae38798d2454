// Stand-in for the 4399 (HYKB) login SDK's URLHelper (com.m3839.sdk, not served here): page addresses on the
// SDK's host.
package com.m3839.sdk.common.helper;

import com.m3839.sdk.common.GlobalManager;

public final class URLHelper {
    private static final URLHelper HELPER = new URLHelper();

    private URLHelper() {
    }

    public static URLHelper getHelper() {
        return HELPER;
    }

    public String loginH5() {
        return GlobalManager.getInstance().getApiConfig().apiSDK3839Host().currentHost + "login/h5";
    }
}
