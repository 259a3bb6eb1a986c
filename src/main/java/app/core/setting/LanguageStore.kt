package app.core.setting

import android.content.Context
import android.content.SharedPreferences

/** The language notification e-mails are sent in (com.torlanix.email.lang.type; the app's language until one is chosen). */
class LanguageStore(context: Context?) {
    val prefs: SharedPreferences = context!!.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE)
    private val appLanguage = app.download.CurrencyUtils.getLanguage(context)
    private val listeners = ArrayList<SharedPreferences.OnSharedPreferenceChangeListener>()

    val currentLanguage: String
        get() = prefs.getString(KEY, null) ?: appLanguage

    fun addListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        listeners.add(listener)
    }

    /** Tells the listeners that key changed in prefs. */
    fun notifyChanged(key: String, prefs: SharedPreferences) {
        listeners.forEach { it.onSharedPreferenceChanged(prefs, key) }
    }

    companion object {
        const val KEY = "com.torlanix.email.lang.type"
    }
}
