package com.m3839.sdk.common;

import com.m3839.sdk.common.http.listener.OnHttpBaseRequestListener;
import com.m3839.sdk.common.util.LogUtils;

import java.io.EOFException;
import java.io.IOException;
import java.net.ConnectException;
import java.net.ProtocolException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;

/**
 * Reports a failed BaseRequestTask to its listener as an error code: failures counted as network
 * problems give -4001 with a fixed message, and all others give -4000 with the exception's own
 * message.
 */
public class ErrorNotifier implements Runnable {
    public final BaseRequestTask task;
    public final Exception       exception;

    public ErrorNotifier(BaseRequestTask task, Exception e) {
        this.task = task;
        this.exception = e;
    }

    @Override
    public void run() {
        OnHttpBaseRequestListener listener = task.listener;
        // Without a listener, nothing is logged or reported.
        if (listener == null) return;

        // IOException already covers the host, connect, protocol, EOF and SSL types listed, so in
        // effect any IOException or TimeoutException takes this branch.
        if (exception instanceof UnknownHostException ||
                exception instanceof ConnectException ||
                exception instanceof TimeoutException ||
                exception instanceof ProtocolException ||
                exception instanceof IOException ||
                exception instanceof EOFException ||
                exception instanceof SSLException ||
                exception instanceof SSLHandshakeException) {

            LogUtils.i(task.manager.TAG, "网络连接异常:" + exception.getMessage());

            task.listener.onResponseError(
                    -4001,
                    "网络连接异常"
            );
        } else {
            // The message may be null when the exception carries none.
            listener.onResponseError(
                    -4000,
                    exception.getMessage()
            );
        }
    }
}
