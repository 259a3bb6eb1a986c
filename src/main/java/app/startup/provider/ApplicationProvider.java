package app.startup.provider;

import android.content.Context;

import app.config.AppSettings;
import app.startup.AppContextHolder;

/** The application's context and the shop it serves, for code outside activities. */
public class ApplicationProvider {
    private static final ApplicationProvider INSTANCE = new ApplicationProvider();

    /** The shop's configuration: its id. */
    public static class Config {
        public final int id;

        Config(int id) {
            this.id = id;
        }
    }

    public static ApplicationProvider getInstance() {
        return INSTANCE;
    }

    public Context getContext() {
        return AppContextHolder.context;
    }

    public Config getConfig() {
        return new Config(AppSettings.INSTANCE.getShopId());
    }

    /** The application's context, for the lazily built stores. */
    public Context getProviderAppContext() {
        return getContext();
    }
}
