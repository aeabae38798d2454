// Stand-in for the 4399 (HYKB) login SDK's GlobalManager (com.m3839.sdk, not served here): the HTTP client
// and the API host. The host is the setting hykb.api.host (a system property), by default this
// machine.
package com.m3839.sdk.common;

import com.m3839.sdk.common.http.base.IHttpManager;

public final class GlobalManager {
    private static final GlobalManager INSTANCE = new GlobalManager();

    private final IHttpManager httpManager = new DefaultHttpManager();
    private final ApiConfig apiConfig = new ApiConfig();

    private GlobalManager() {
    }

    public static GlobalManager getInstance() {
        return INSTANCE;
    }

    public IHttpManager getHttpManager() {
        return httpManager;
    }

    public ApiConfig getApiConfig() {
        return apiConfig;
    }

    public static final class ApiConfig {
        private final ApiHost sdkHost = new ApiHost(System.getProperty("hykb.api.host", "http://localhost/"));

        public ApiHost apiSDK3839Host() {
            return sdkHost;
        }
    }

    public static final class ApiHost {
        public final String currentHost;

        ApiHost(String currentHost) {
            this.currentHost = currentHost;
        }
    }
}
