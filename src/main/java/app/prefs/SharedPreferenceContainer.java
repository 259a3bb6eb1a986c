package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.startup.AppContextHolder;

/**
 * The app's display switches kept in its shared preferences; the login screen reads whether its
 * banner is hidden.
 */
public final class SharedPreferenceContainer {

    public static final String KEY_BANNER_HIDDEN = "com.torlanix.login.banner.hidden";

    public static final SharedPreferenceContainer instance = new SharedPreferenceContainer();

    private SharedPreferenceContainer() {
    }

    private SharedPreferences prefs() {
        return AppContextHolder.context.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
    }

    public boolean getIsBannerHidden() {
        return prefs().getBoolean(KEY_BANNER_HIDDEN, false);
    }

    public void setIsBannerHidden(boolean hidden) {
        prefs().edit().putBoolean(KEY_BANNER_HIDDEN, hidden).apply();
    }
}
