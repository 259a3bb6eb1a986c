package app.core;

import java.io.IOException;

import app.startup.AppContextHolder;
import app.startup.core.storage.cookie.CookieStorage;
import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * On the login client: keeps the AUTH cookie the login answer sets, so later requests are sent
 * as the signed-in member.
 */
public class LoginNetworkInterceptor implements Interceptor {
    public final AppContextHolder app;

    public LoginNetworkInterceptor(AppContextHolder app) {
        this.app = app;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        for (String setCookie : response.headers("Set-Cookie")) {
            String pair = setCookie.split(";", 2)[0];
            if (pair.startsWith("AUTH=")) {
                CookieStorage storage = CookieStorage.getInstance(AppContextHolder.application);
                storage.preferences.edit().putString(CookieStorage.KEY_AUTH, pair.substring(5)).commit();
                app.cookie = storage.cookieHeader();
            }
        }
        return response;
    }
}
