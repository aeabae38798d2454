/*
 * Supplies HTTP plumbing for a manager built on IHttpManager. openURLConnection prepares a
 * connection with the inherited connect and read timeouts, keep-alive and no caching, and fits
 * HTTPS connections with the socket factory from SslSocketFactoryProvider. requestBasePost hands
 * the URL, headers, parameters and listener to a BaseRequestTask on ThreadPoolUtil, so the request
 * runs away from the caller's thread. The two static helpers write multipart/form-data parts onto
 * a stream the caller owns, each part opened by a --***** boundary line.
 */
package com.m3839.sdk.common;

import com.m3839.sdk.common.http.base.IHttpManager;
import com.m3839.sdk.common.http.listener.OnHttpBaseRequestListener;
import com.m3839.sdk.common.http.listener.OnHttpRequestListener;
import com.m3839.sdk.common.util.FileUtils;
import com.m3839.sdk.common.util.LogUtils;
import com.m3839.sdk.common.util.ThreadPoolUtil;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class DefaultHttpManager extends IHttpManager {

    // ============================================================
    // 网络连接方法区
    // ============================================================

    /**
     * 打开HTTP连接（默认支持HTTPS）
     *
     * @param url 请求地址
     * @return 已配置的 {@link HttpURLConnection}
     * @throws IOException 网络异常
     */
    @Override
    public HttpURLConnection openURLConnection(String url) throws IOException {
        // A malformed address throws MalformedURLException, which is an IOException, before any
        // connection is made.
        URL realUrl = new URL(url);
        HttpURLConnection connection = (HttpURLConnection) realUrl.openConnection();

        if (url.toUpperCase().startsWith("HTTPS")) {
            HttpsURLConnection httpsConn = (HttpsURLConnection) connection;
            connection = httpsConn;
            // The socket factory has to be set before the connection connects, so it is applied
            // here, before any request method or stream is touched.
            httpsConn.setSSLSocketFactory(SslSocketFactoryProvider.getSslSocketFactory());
        }

        // 设置连接参数
        connection.setInstanceFollowRedirects(HttpURLConnection.getFollowRedirects());
        // connectTimeout and readTimeout come from the parent class and are in milliseconds, as
        // HttpURLConnection defines them; a zero there means waiting without limit.
        connection.setConnectTimeout(connectTimeout);
        connection.setReadTimeout(readTimeout);
        connection.setRequestProperty("Connection", "Keep-Alive");
        connection.setRequestProperty("Charset", "UTF-8");
        // With caching off, every call goes to the server instead of being answered from a stored
        // response.
        connection.setUseCaches(false);

        // The connection is returned unconnected, so callers can still set the method, headers and
        // output flag before opening its streams.
        return connection;
    }
    // ============================================================
    // 请求接口（GET / POST）
    // ============================================================
    @Override
    public void requestGet(String url, Map<String, Object> params, OnHttpRequestListener listener) {
    }

    @Override
    public void requestGet(String url, Map<String, Object> params, Map<String, String> header, OnHttpRequestListener listener) {

    }

    @Override
    public void requestPost(String url, Map<String, Object> params, OnHttpRequestListener listener) {
    }

    @Override
    public void requestPost(String url, Map<String, Object> params, Map<String, String> header, OnHttpRequestListener listener) {

    }
    @Override
    public void requestPost(String url, JSONObject body, OnHttpRequestListener listener) {

    }


    @Override
    public void requestBasePost(String url, Map<String, Object> params, Map<String, String> header, OnHttpBaseRequestListener listener) {
        // The task is queued on the shared pool and this call returns at once; the outcome reaches
        // the listener from the task.
        ThreadPoolUtil.execute(new BaseRequestTask(this, url, header, params, listener));
    }

    @Override
    public void requestBaseGet(String url, Map<String, Object> params, Map<String, String> header, OnHttpBaseRequestListener listener) {

    }
    // ============================================================
    // Multipart 表单构造方法
    // ============================================================

    /**
     * 写入普通表单参数部分到流中
     *
     * @param manager      日志所用的管理器
     * @param params       表单参数集合
     * @param outputStream 输出流
     */
    public static void writeParams(DefaultHttpManager manager, Map<?, ?> params, OutputStream outputStream) throws Exception {
        try {
            // Each entry becomes one part: boundary line, headers, blank line, value, CRLF. For
            // example, {"a": 1} gives --*****, then headers naming field a, an empty line, then 1.
            // No closing --*****-- line is written here.
            StringBuilder paramBuilder = new StringBuilder();
            for (Map.Entry<?, ?> param : params.entrySet()) {
                paramBuilder.append('-').append('-')
                        .append("*****")
                        .append("\r\n")
                        .append("Content-Disposition: form-data; name=\"")
                        .append((String) param.getKey()).append("\"")
                        .append("\r\n")
                        .append("Content-Type: text/plain; charset=utf-8")
                        .append("\r\n")
                        .append("Content-Transfer-Encoding: 8bit")
                        .append("\r\n")
                        .append("\r\n")
                        .append(param.getValue())
                        .append("\r\n");
            }
            // getBytes() with no argument uses the platform default charset, while the part header
            // declares utf-8; on Android the default is UTF-8. An empty map writes nothing and
            // only flushes.
            outputStream.write(paramBuilder.toString().getBytes());
            outputStream.flush();
        } catch (Exception e) {
            // Errors are logged and rethrown to the caller. The stream may
            // be left with a partly written part.
            LogUtils.i(manager.TAG, "writeParams:" + e.getMessage());
            throw e;
        }
    }

    /**
     * 写入上传文件部分到流中
     *
     * @param tag          form 字段名称
     * @param file         文件对象
     * @param outputStream 输出流
     */
    public static void writeFile(DefaultHttpManager m, String tag, File file, OutputStream outputStream) throws Exception {

        try {
            // The file part carries the form field name and the file's own name, then its raw
            // bytes.
            StringBuilder fileBuilder = new StringBuilder()
                    .append('-').append('-')
                    .append("*****")
                    .append("\r\n")
                    .append("Content-Disposition: form-data; name=\"")
                    .append(tag).append("\"; filename=\"")
                    .append(file.getName()).append("\"")
                    .append("\r\n")
                    .append("Content-Type: application/octet-stream; charset=utf-8")
                    .append("\r\n")
                    .append("Content-Transfer-Encoding: 8bit")
                    .append("\r\n").append("\r\n");

            outputStream.write(fileBuilder.toString().getBytes());
            // The whole file arrives as one byte array before writing, so a large file costs its
            // full size in memory.
            outputStream.write(FileUtils.getBytesByFile(file.getAbsolutePath()));
            // This CRLF ends the file content so the next boundary line starts on its own line.
            outputStream.write("\r\n".getBytes());
            outputStream.flush();
        } catch (Exception e) {
            // As in writeParams, failures are logged and rethrown.
            LogUtils.i(m.TAG, "writeFile:" + e.getMessage());
            throw e;
        }
    }

}
