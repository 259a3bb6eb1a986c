package app.config;

import android.content.Context;
import android.content.SharedPreferences;

import app.startup.AppContextHolder;

/**
 * The shop's CMS state kept on the device: whether the shop has a CMS home page (the welcome page
 * stores it at start-up), the cached CMS theme and the CMS switches the sidebar stores.
 */
public final class CmsConfig {
    private static final String HAS_CMS = "com.torlanix.shopapp.cms.hascms";
    private static CmsConfig instance;

    private final Context context;
    public final SharedPreferences prefs;
    public boolean hasCms;

    private CmsConfig(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences("com.torlanix.cms", Context.MODE_PRIVATE);
        hasCms = prefs.getBoolean(HAS_CMS, false);
    }

    public static synchronized CmsConfig getInstance() {
        if (instance == null || instance.context != AppContextHolder.context) {
            instance = new CmsConfig(AppContextHolder.context);
        }
        return instance;
    }

    public SharedPreferences getSharedPreferences() {
        return prefs;
    }

    public SharedPreferences getPreferences() {
        return prefs;
    }

    public boolean isCmsEnabled() {
        return hasCms;
    }

    /** The home page is the CMS page when the shop has a CMS. */
    public boolean isCmsHomepage() {
        return hasCms;
    }

    /** The category menu switch the sidebar stores from the shop's CMS attributes (on by default). */
    public boolean isCategoryEnabled() {
        return prefs.getBoolean("com.torlanix.cms.preference.versionname", true);
    }
}
