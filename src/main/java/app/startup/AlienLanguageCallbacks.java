/*
 * Applies a locale to each activity as it is created. When a stored toggle in the shared
 * preferences is on, the saved language and region are applied through CurrencyUtils, defaulting
 * to zh and TW. Otherwise the defaults CurrencyUtils computes for the activity are applied. The
 * other lifecycle hooks do nothing.
 */
package app.startup;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import app.download.CurrencyUtils;

public class AlienLanguageCallbacks implements Application.ActivityLifecycleCallbacks {
    public AlienLanguageCallbacks(AppContextHolder appContext) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Skipped entirely when the build fingerprint is exactly "robolectric", so test runs keep
        // the locale they start with.
        if (!"robolectric".equals(Build.FINGERPRINT)) {
            if (activity.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE).getBoolean("com.torlanix.app.alien.toggle", false)) {
                // These defaults matter only when the toggle is true but the language or region
                // key was never written.
                final String lang = activity.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE).getString("com.torlanix.app.alien.lang", "zh");
                final String region = activity.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE).getString("com.torlanix.app.alien.region", "TW");
                CurrencyUtils.applyLocale(activity, lang, region);
            } else {
                CurrencyUtils.applyLocale(activity, CurrencyUtils.getDefaultLanguage(activity), CurrencyUtils.getDefaultRegion(activity));
            }
       }
    }
    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
