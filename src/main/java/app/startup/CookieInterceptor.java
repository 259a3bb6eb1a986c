/*
 * OkHttp interceptor that adds a Cookie header carrying the holder's cookie string to each request
 * when a cookie is available. When none is cached or stored, the request passes through unchanged.
 */
package app.startup;

import app.widget.CollectionUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CookieInterceptor implements Interceptor {
    public CookieInterceptor(AppContextHolder holder) {
        this.app = holder;
    }

    public final AppContextHolder app;

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        // An empty cached value falls back to the stored one, so a cookie saved after startup is
        // still sent. app.cookie must not be null here.
        if (!app.cookie.isEmpty() || !CollectionUtils.loadCookie(AppContextHolder.application).isEmpty()) {
            if (app.cookie.isEmpty()) {
                app.cookie = CollectionUtils.loadCookie(AppContextHolder.application);
            }
            request = request.newBuilder().addHeader("Cookie", app.cookie).build();
        }

        return chain.proceed(request);
    }
}
