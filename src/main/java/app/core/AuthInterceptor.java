package app.core;

import java.io.IOException;

import app.startup.AppContextHolder;
import app.startup.core.storage.cookie.CookieStorage;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * When the server answers 401 (the member's session has ended), the stored AUTH cookie is dropped
 * so later requests go out as a guest.
 */
public class AuthInterceptor implements Interceptor {
    public final AppContextHolder app;

    public AuthInterceptor(AppContextHolder app) {
        this.app = app;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        if (response.code() == 401) {
            CookieStorage storage = CookieStorage.getInstance(AppContextHolder.application);
            storage.preferences.edit().remove(CookieStorage.KEY_AUTH).commit();
            app.cookie = storage.cookieHeader();
        }
        return response;
    }
}
