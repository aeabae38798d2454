// Stand-in for the 4399 (HYKB) login SDK's IHttpManager (com.m3839.sdk, not served here): the HTTP client's
// requests, with its timeouts in milliseconds.
package com.m3839.sdk.common.http.base;

import com.m3839.sdk.common.http.listener.OnHttpBaseRequestListener;
import com.m3839.sdk.common.http.listener.OnHttpRequestListener;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Map;

import org.json.JSONObject;

public abstract class IHttpManager {
    public String TAG = getClass().getSimpleName();
    public int connectTimeout = 15000;
    public int readTimeout = 15000;

    public abstract HttpURLConnection openURLConnection(String url) throws IOException;

    public abstract void requestGet(String url, Map<String, Object> params, OnHttpRequestListener listener);

    public abstract void requestGet(String url, Map<String, Object> params, Map<String, String> header, OnHttpRequestListener listener);

    public abstract void requestPost(String url, Map<String, Object> params, OnHttpRequestListener listener);

    public abstract void requestPost(String url, Map<String, Object> params, Map<String, String> header, OnHttpRequestListener listener);

    public abstract void requestPost(String url, JSONObject body, OnHttpRequestListener listener);

    public abstract void requestBasePost(String url, Map<String, Object> params, Map<String, String> header, OnHttpBaseRequestListener listener);

    public abstract void requestBaseGet(String url, Map<String, Object> params, Map<String, String> header, OnHttpBaseRequestListener listener);

    public void closeConnection(HttpURLConnection connection) {
        if (connection != null) {
            connection.disconnect();
        }
    }
}
