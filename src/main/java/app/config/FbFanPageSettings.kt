/*
 * Exposes one boolean setting, isWebViewPref, through a PreferenceProperty delegate with default
 * false over a private preferences file. The provider class opens that file from the given
 * context. The lazy is read while the object is being built, because the delegate is created with
 * the preferences object.
 */
package app.config

import android.content.Context
import android.content.SharedPreferences
import e.a.prefs.PreferenceProperty

class FbFanPageSettings(context: Context) {

    private val prefsLazy = lazy(FbFanPagePrefsProvider(context))

    var isWebViewPref by PreferenceProperty(prefsLazy.value, IS_WEBVIEW_PREF, false)

    private class FbFanPagePrefsProvider(private val context: Context) : () -> SharedPreferences {
        override fun invoke(): SharedPreferences {
            return context.getSharedPreferences("com.torlanix.fb_fanpage_status", Context.MODE_PRIVATE)
        }
    }

    companion object {

        private const val IS_WEBVIEW_PREF = "com.torlanix.fb_fanpage_iswebview"
    }

}
