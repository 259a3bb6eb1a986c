package app.core;

import android.util.Log;

import app.startup.AppContextHolder;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Sends the HTTP logging interceptor's lines to logcat when the config's data log is on.
 */
public class HttpLogger implements HttpLoggingInterceptor.Logger {
    public final AppContextHolder app;

    public HttpLogger(AppContextHolder app) {
        this.app = app;
    }

    @Override
    public void log(String message) {
        if (app.serverConfig != null && app.serverConfig.enableDataDroidLog) {
            Log.d("OkHttp", message);
        }
    }
}
