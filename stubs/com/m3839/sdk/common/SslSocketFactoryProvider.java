// Stand-in for the 4399 (HYKB) login SDK's SslSocketFactoryProvider (com.m3839.sdk, not served here): the
// platform's default TLS socket factory.
package com.m3839.sdk.common;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public final class SslSocketFactoryProvider {
    private SslSocketFactoryProvider() {
    }

    public static SSLSocketFactory getSslSocketFactory() {
        return HttpsURLConnection.getDefaultSSLSocketFactory();
    }
}
