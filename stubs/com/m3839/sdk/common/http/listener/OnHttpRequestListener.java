// Stand-in for the 4399 (HYKB) login SDK's OnHttpRequestListener (com.m3839.sdk, not served here).
package com.m3839.sdk.common.http.listener;

public interface OnHttpRequestListener {
    void onResponseError(int code, String msg);

    void onResponseSuccess(String response) throws Exception;
}
