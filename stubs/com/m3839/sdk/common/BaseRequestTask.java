// Stand-in for the 4399 (HYKB) login SDK's BaseRequestTask (com.m3839.sdk, not served here): posts the
// parameters as a multipart form with the given headers; the body goes to the listener on the
// main thread, and a failure through ErrorNotifier.
package com.m3839.sdk.common;

import com.m3839.sdk.common.http.listener.OnHttpBaseRequestListener;
import com.m3839.sdk.common.util.HandlerUtils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Map;

public class BaseRequestTask implements Runnable {
    public final DefaultHttpManager manager;
    public final String url;
    public final Map<String, String> header;
    public final Map<String, Object> params;
    public final OnHttpBaseRequestListener listener;

    public BaseRequestTask(DefaultHttpManager manager, String url, Map<String, String> header,
                           Map<String, Object> params, OnHttpBaseRequestListener listener) {
        this.manager = manager;
        this.url = url;
        this.header = header;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            connection = manager.openURLConnection(url);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=*****");
            if (header != null) {
                for (Map.Entry<String, String> entry : header.entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            try (OutputStream out = connection.getOutputStream()) {
                if (params != null) {
                    DefaultHttpManager.writeParams(manager, params, out);
                }
                out.write("--*****--\r\n".getBytes());
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                final String message = connection.getResponseMessage();
                HandlerUtils.runOnMainThread(() -> {
                    if (listener != null) listener.onResponseError(code, message);
                });
                return;
            }
            final String body = BaseHttpManager.readBody(connection.getInputStream());
            HandlerUtils.runOnMainThread(() -> {
                if (listener != null) listener.onResponseSuccess(body);
            });
        } catch (Exception e) {
            HandlerUtils.runOnMainThread(new ErrorNotifier(this, e));
        } finally {
            manager.closeConnection(connection);
        }
    }
}
