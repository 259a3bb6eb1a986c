/*
 * Reads and writes member and device values in the app's shared preferences file, resolved through
 * AppContextHolder.context. The getters re-run initPreferences when prefs is null and return "" or
 * -1 for an absent key. The access token comes instead from CookieStorage's separate preferences.
 */
package app.startup;

import android.content.Context;
import android.content.SharedPreferences;

import app.startup.core.identity.GuidProvider;

public class AppPreferences implements GuidProvider {
    public SharedPreferences prefs;

    public AppPreferences() {
        initPreferences();
    }

    public final void initPreferences() {
        prefs = AppContextHolder.context.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
    }

    public String getMemberCode() {
        if (prefs == null) {
            initPreferences();
        }
        return prefs.contains("com.login.member.member.code") ? prefs.getString("com.login.member.member.code", "") : "";
    }

    public Long getMemberCardId() {
        if (prefs == null) {
            initPreferences();
        }
        // An absent card id yields -1, boxed to Long like a stored value.
        return prefs.contains("com.login.member.member.cardid") ? prefs.getLong("com.login.member.member.cardid", -1) : -1;
    }

    @Override
    public String getGuid() {
        if (prefs == null) {
            initPreferences();
        }
        return prefs.contains("com.torlanix.app.guid") ? prefs.getString("com.torlanix.app.guid", "") : "";
    }

    /**
     * The argument is stored under the GCM token key, and commit() writes synchronously. A fresh
     * AppPreferences created right after can therefore read it, and the contains check in
     * GcmTokenRegistrationCallbacks sees it. Unlike the getters, this method does not re-check
     * prefs for null.
     */
    public void saveGcmToken(String pendingLink) {
        final SharedPreferences.Editor e = prefs.edit();
        e.putString("com.torlanix.gcm.token", pendingLink);
        e.commit();
    }



    /** The signed-in member's access token: the AUTH session cookie the login stored ("" when signed out). */
    public String getAccessToken() {
        return app.startup.core.storage.cookie.CookieStorage.getInstance(AppContextHolder.context)
                .preferences.getString(app.startup.core.storage.cookie.CookieStorage.KEY_AUTH, "");
    }
}
