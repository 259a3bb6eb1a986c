/*
 * Stores whether an official URL is available, the URL itself and a mobile domain in a private
 * preferences file. The flag defaults to false and both strings default to empty. getPrefs returns
 * the single preferences object that all three delegates share. It is opened while the object is
 * being built, because each delegate is created with it.
 */
package app.config

import android.content.Context
import android.content.SharedPreferences
import e.a.prefs.PreferenceProperty

class OfficialUrlSettings(context: Context) {

    private val prefsLazy = lazy(OfficialUrlPrefsProvider(context))

    fun getPrefs(): SharedPreferences {
        return prefsLazy.value
    }

    var isOfficialUrlAvailable by PreferenceProperty(getPrefs(), OFFICIAL_URL_AVAILABLE, false)
    var officialUrl by PreferenceProperty(getPrefs(), OFFICIAL_URL, "")
    var mobileDomain by PreferenceProperty(getPrefs(), MOBILE_DOMAIN, "")

    private class OfficialUrlPrefsProvider(private val context: Context) : () -> SharedPreferences {
        override fun invoke(): SharedPreferences {
            return context.getSharedPreferences("com.torlanix.officialUrl", Context.MODE_PRIVATE)
        }
    }

    companion object {

        private const val OFFICIAL_URL_AVAILABLE = "com.torlanix.official_url_available"
        private const val OFFICIAL_URL = "com.torlanix.official_url"
        private const val MOBILE_DOMAIN = "com.torlanix.mobile_domain"
    }
}
