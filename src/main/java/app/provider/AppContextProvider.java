package app.provider;

import android.content.Context;

/**
 * The application context for login code that has no view at hand; the login activity sets it.
 */
public final class AppContextProvider {

    private static final AppContextProvider INSTANCE = new AppContextProvider();

    public Context context;

    private AppContextProvider() {
    }

    public static AppContextProvider getInstance() {
        return INSTANCE;
    }
}
