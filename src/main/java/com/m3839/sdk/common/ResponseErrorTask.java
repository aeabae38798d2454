package com.m3839.sdk.common;

import com.m3839.sdk.common.http.listener.OnHttpRequestListener;

import java.io.IOException;
import java.net.HttpURLConnection;

/**
 * Reports an HTTP error to a listener, pairing the stored code with the connection's status
 * message.
 */
public class ResponseErrorTask implements Runnable {
    public final OnHttpRequestListener listener;
    public final int                   errorCode;
    public final HttpURLConnection     connection;

    // ============================================================
    // 构造方法区
    // ============================================================

    public ResponseErrorTask(BaseHttpManager manager, OnHttpRequestListener listener, int errorCode, HttpURLConnection connection) {
        this.listener = listener;
        this.errorCode = errorCode;
        this.connection = connection;
    }

    @Override
    public void run() {
        if (listener != null) {
            try {
                // getResponseMessage may have to read the status line and can throw IOException;
                // in that case the listener gets no call at all. The message may also be null.
                listener.onResponseError(errorCode, connection.getResponseMessage());
            } catch (IOException ignored) {
            }
        }
    }
}
