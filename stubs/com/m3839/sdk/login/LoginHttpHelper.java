// Stand-in for the 4399 (HYKB) login SDK's LoginHttpHelper (com.m3839.sdk, not served here): the headers of
// the login part's requests.
package com.m3839.sdk.login;

import java.util.HashMap;
import java.util.Map;

public final class LoginHttpHelper {
    private LoginHttpHelper() {
    }

    public static Map<String, String> requestOptions() {
        Map<String, String> headers = new HashMap<>();
        headers.put("Accept", "application/json");
        return headers;
    }
}
