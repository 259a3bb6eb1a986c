package app.core.base.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The settings the server sends at start-up, kept in the app's preferences. With persistence off
 * (the config store flag false) values live only in memory for this run.
 */
public class ConfigStore {
    public static ConfigStore instance;

    public final boolean persistent;
    private final SharedPreferences prefs;
    private final java.util.Map<String, String> memory = new java.util.HashMap<>();

    public ConfigStore(Context context, boolean persistent) {
        this.persistent = persistent;
        this.prefs = context.getSharedPreferences("com.torlanix.config", Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        if (persistent) {
            prefs.edit().putString(key, value).apply();
        } else {
            memory.put(key, value);
        }
    }

    public String get(String key, String defaultValue) {
        if (persistent) {
            return prefs.getString(key, defaultValue);
        }
        String value = memory.get(key);
        return value != null ? value : defaultValue;
    }
}
