package app.core.common.cache;

import android.content.Context;
import android.content.SharedPreferences;

import app.startup.AppContextHolder;
import helper.LoginHelper;

/**
 * When the main screen may prompt a guest to log in (the "blur notify" dialog): only for guests,
 * and only while the prompt is switched on in the app's preferences (it is until turned off).
 */
public class BlurNotifyFlags {
    public static final BlurNotifyFlags instance = new BlurNotifyFlags();
    public static final String PREF_ENABLED = "com.torlanix.blur.notify.enabled";

    public boolean isAllowed() {
        return !LoginHelper.isLoggedIn();
    }

    public boolean isReady() {
        SharedPreferences prefs = AppContextHolder.context.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
        return prefs.getBoolean(PREF_ENABLED, true);
    }
}
