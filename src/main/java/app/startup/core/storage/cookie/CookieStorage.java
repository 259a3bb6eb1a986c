package app.startup.core.storage.cookie;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The stored session cookies: the device's uAUTH (from registration) and the member's AUTH (from
 * login).
 */
public class CookieStorage {
    public static final String KEY_UAUTH = "com.torlanix.cookie.uauth";
    public static final String KEY_AUTH = "com.torlanix.cookie.auth";

    private static CookieStorage instance;

    private final Context context;
    public final SharedPreferences preferences;
    /** The same preferences, under the name the login code uses. */
    public final SharedPreferences prefs;

    private CookieStorage(Context context) {
        this.context = context.getApplicationContext();
        preferences = context.getApplicationContext().getSharedPreferences("com.torlanix.cookie", Context.MODE_PRIVATE);
        prefs = preferences;
    }

    public static synchronized CookieStorage getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new CookieStorage(context);
        }
        return instance;
    }

    /** The Cookie header value of the stored cookies, or "" when none is stored. */
    public String cookieHeader() {
        StringBuilder sb = new StringBuilder();
        String uauth = preferences.getString(KEY_UAUTH, "");
        String auth = preferences.getString(KEY_AUTH, "");
        if (!uauth.isEmpty()) {
            sb.append("uAUTH=").append(uauth);
        }
        if (!auth.isEmpty()) {
            if (sb.length() > 0) {
                sb.append("; ");
            }
            sb.append("AUTH=").append(auth);
        }
        return sb.toString();
    }

    /** The store of the app's context (the login manager's name for getInstance). */
    public static CookieStorage from(Context context) {
        return getInstance(context);
    }

    /** The member's AUTH cookie, or null when none is stored (signed out). */
    public String getAuthCookie() {
        String auth = preferences.getString(KEY_AUTH, "");
        return auth.isEmpty() ? null : auth;
    }
}
