/*
 * Wraps an OnLogHttpRequestListener as a plain OnHttpRequestListener and adds the request's url
 * and params, fixed at construction, to each error or success callback. With a null listener both
 * callbacks do nothing. Exceptions from the wrapped success handler propagate to the caller.
 */
package com.m3839.sdk.login;

import com.m3839.sdk.common.http.listener.OnHttpRequestListener;
import com.m3839.sdk.common.http.listener.OnLogHttpRequestListener;

import java.util.Map;

/**
 * 回调拦截器
 */
public class LoggingHttpListener implements OnHttpRequestListener {
    public final OnLogHttpRequestListener listener;
    public final String url;
    public final Map params;

    public LoggingHttpListener(OnLogHttpRequestListener listener, String url, Map params) {
        this.listener = listener;
        this.url = url;
        this.params = params;
    }

    @Override
    public void onResponseError(int code, String msg) {
        if (listener != null) {
            listener.onResponseError(url, params, code, msg);
        }
    }

    @Override
    public void onResponseSuccess(String response) throws Exception {
        if (listener != null) {
            listener.onResponseSuccess(url, params, response);
        }
    }
}
