// Stand-in for the 4399 (HYKB) login SDK's OnHttpBaseRequestListener (com.m3839.sdk, not served here).
package com.m3839.sdk.common.http.listener;

public interface OnHttpBaseRequestListener {
    void onResponseError(int code, String msg);

    void onResponseSuccess(String response);
}
