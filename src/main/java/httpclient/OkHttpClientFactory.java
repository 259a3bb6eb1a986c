/*
 * Creates a configured OkHttp client in one static call: fixed timeouts are set first, then the
 * caller's interceptors, then the TLS and host-name settings chosen from the server config, and
 * the builder is built last. Nothing is cached, so each call returns a new client with its own
 * connection pool.
 */
package httpclient;

import app.core.server.ServerConfig;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Builds an OkHttp client with the given application and network interceptors. When the config
 * has SSL off (sslDisabled), the client accepts any certificate and host name; with
 * overrideHostNameVerify it accepts any host name.
 */
public final class OkHttpClientFactory {

    private OkHttpClientFactory() {
    }

    public static OkHttpClient create(ServerConfig config, List<? extends Interceptor> interceptors,
                                      List<? extends Interceptor> networkInterceptors) {
        // Each of connect, read and write waits at most 30 seconds before the call fails with a
        // timeout.
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
        // Application interceptors run in list order once per call; an empty list adds none.
        for (Interceptor interceptor : interceptors) {
            builder.addInterceptor(interceptor);
        }
        // Network interceptors run around each request sent on the wire, so redirects and retries
        // pass through them again.
        for (Interceptor interceptor : networkInterceptors) {
            builder.addNetworkInterceptor(interceptor);
        }
        // overrideHostNameVerify is read only when enableSSL is true; with enableSSL false the
        // first branch already sets the host-name check.
        if (!config.enableSSL) {
            X509TrustManager trustAll = new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) {
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return new X509Certificate[0];
                }
            };
            try {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, new TrustManager[]{trustAll}, new SecureRandom());
                builder.sslSocketFactory(sslContext.getSocketFactory(), trustAll);
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
            builder.hostnameVerifier((hostname, session) -> true);
        } else if (config.overrideHostNameVerify) {
            builder.hostnameVerifier((hostname, session) -> true);
        }
        return builder.build();
    }
}
