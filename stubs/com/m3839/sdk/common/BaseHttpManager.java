// Stand-in for the 4399 (HYKB) login SDK's BaseHttpManager (com.m3839.sdk, not served here): hands a
// response to its listener on the main thread, the body on HTTP 200, else the status.
package com.m3839.sdk.common;

import com.m3839.sdk.common.http.base.IHttpManager;
import com.m3839.sdk.common.http.listener.OnHttpRequestListener;
import com.m3839.sdk.common.util.HandlerUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;

public abstract class BaseHttpManager extends IHttpManager {

    public static void handleResponse(BaseHttpManager manager, HttpURLConnection connection, OnHttpRequestListener listener) throws IOException {
        int code = connection.getResponseCode();
        if (code != HttpURLConnection.HTTP_OK) {
            HandlerUtils.runOnMainThread(new ResponseErrorTask(manager, listener, code, connection));
            return;
        }
        final String body = readBody(connection.getInputStream());
        HandlerUtils.runOnMainThread(() -> {
            if (listener == null) return;
            try {
                listener.onResponseSuccess(body);
            } catch (Exception e) {
                listener.onResponseError(-4000, e.getMessage());
            }
        });
    }

    static String readBody(InputStream in) throws IOException {
        try (InputStream stream = in) {
            return new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
