// Stand-in for the 4399 (HYKB) login SDK's OnLogHttpRequestListener (com.m3839.sdk, not served here): a
// response together with the URL and parameters of its request.
package com.m3839.sdk.common.http.listener;

import java.util.Map;

public interface OnLogHttpRequestListener {
    void onResponseError(String url, Map params, int code, String msg);

    void onResponseSuccess(String url, Map params, String response) throws Exception;
}
