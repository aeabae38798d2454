package com.m3839.sdk.common;

import com.m3839.sdk.common.http.listener.OnHttpRequestListener;
import com.m3839.sdk.common.util.HandlerUtils;
import com.m3839.sdk.common.util.LogUtils;

import java.io.EOFException;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

import org.json.JSONObject;

/**
 * Sends a JSON object as a POST body over a connection from the manager and passes the response to
 * BaseHttpManager.handleResponse. On any exception it posts an error callback to the main thread,
 * classified as in ErrorNotifier but with the message 请检测网络 for network cases. The connection is
 * handed to closeConnection on every outcome.
 */
public class PostRequestTask implements Runnable {
    public final BaseHttpManager manager;
    public final String url;
    public final JSONObject body;
    public final OnHttpRequestListener listener;

    public PostRequestTask(BaseHttpManager manager, String url, JSONObject body, OnHttpRequestListener listener) {
        this.manager = manager;
        this.url = url;
        this.body = body;
        this.listener = listener;
    }

    @Override
    public void run() {
        HttpURLConnection connection = null;
        try {
            LogUtils.i(manager.TAG, "requestPost url:" + url);
            connection = manager.openURLConnection(url);
            // The method and output flag must be set before getOutputStream is called, since
            // opening the stream fixes the request.
            connection.setRequestMethod("POST");
            connection.setDoInput(true);
            connection.setDoOutput(true);
            // PrintWriter without a charset encodes with the platform default; a null body makes
            // body.toString() throw NullPointerException, which ends in the -4000 branch.
            PrintWriter writer = new PrintWriter(connection.getOutputStream());
            writer.write(body.toString());
            writer.flush();
            // The response is read while the writer is still open; if handling throws, the writer
            // is not closed here, though the connection is still closed in finally.
            BaseHttpManager.handleResponse(manager, connection, listener);
            writer.close();
        } catch (final Exception exception) {
            HandlerUtils.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        // Because IOException covers the other listed network types, any
                        // IOException or TimeoutException is reported as -4001.
                        if (exception instanceof UnknownHostException ||
                                exception instanceof ConnectException ||
                                exception instanceof TimeoutException ||
                                exception instanceof ProtocolException ||
                                exception instanceof IOException ||
                                exception instanceof EOFException ||
                                exception instanceof SSLException ||
                                exception instanceof SSLHandshakeException
                        ) {
                            LogUtils.i(manager.TAG, "请检测网络:" + exception.getMessage());
                            listener.onResponseError(-4001, "请检测网络");
                        } else {
                            listener.onResponseError(-4000, exception.getMessage());
                        }
                    }
                }
            });
        } finally {
            // connection is still null here when openURLConnection failed.
            manager.closeConnection(connection);
        }
    }
}
