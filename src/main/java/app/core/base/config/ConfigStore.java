package app.core.base.config;

import android.content.Context;

/**
 * The store of the settings the server sends at start-up; the config store flag says whether they
 * are kept across runs.
 */
public class ConfigStore {
    public static ConfigStore instance;

    public final Context context;
    public final boolean persistent;

    public ConfigStore(Context context, boolean persistent) {
        this.context = context;
        this.persistent = persistent;
    }
}
