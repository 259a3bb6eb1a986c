package app.startup;

import java.io.IOException;
import java.util.Locale;

import app.config.AppSettings;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the app's own headers to every request: the app and its version, and the user's language.
 */
public class HeaderInterceptor implements Interceptor {
    public final AppContextHolder app;

    public HeaderInterceptor(AppContextHolder app) {
        this.app = app;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("User-Agent", "TorlaNixApp/" + AppSettings.INSTANCE.getAppVersion() + " (Android)")
                .header("Accept-Language", Locale.getDefault().toLanguageTag())
                .build();
        return chain.proceed(request);
    }
}
