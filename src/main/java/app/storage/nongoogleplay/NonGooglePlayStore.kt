/*
 * Exposes read-only values from a private preference file through one shared instance.
 * isNonGooglePlay is the only public value, and it reads false when its key holds nothing.
 */
package app.storage.nongoogleplay

import android.content.Context
import android.content.SharedPreferences
import e.a.prefs.PreferenceProperty

class NonGooglePlayStore private constructor(context: Context) {

    companion object {
        private var instance: NonGooglePlayStore? = null

        /**
         * The first caller's context opens the preference file; contexts passed in later calls are
         * ignored.
         */
        fun getInstance(context: Context): NonGooglePlayStore {
            return instance ?: synchronized(this) {
                instance ?: NonGooglePlayStore(context).also { instance = it }
            }
        }
    }

    /**
     * This property is public and lazy: the file opens on first use, not when the instance is
     * built.
     */
    val prefs: SharedPreferences by
    lazy { context.getSharedPreferences("com.torlanix.app.non.google.play", Context.MODE_PRIVATE) }

    /**
     * app version name preference
     * */
    private val appVersionName: String by PreferenceProperty(
        prefs, "com.torlanix.nongoogleplay.versionname", ""
    )

    /**
     * app update time preference
     * */
    private val updateTime by PreferenceProperty(
        prefs, "com.torlanix.nongoogleplay.updatetime", 0L
    )

    val isNonGooglePlay by PreferenceProperty(
        prefs, "com.torlanix.nongoogleplay", false
    )

}
