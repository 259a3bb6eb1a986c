package app.cache

import android.content.Context
import android.content.SharedPreferences
import app.startup.AppContextHolder

/**
 * The member's cached answers: the prefs file the member's pages keep their last data in, and the
 * HTTP cache of the app's client. Logout clears the file, then notifyCleared drops the HTTP cache so
 * no page shows the former member's data.
 */
class CacheStore(context: Context) {

    val prefs: SharedPreferences = context.getSharedPreferences("com.torlanix.cache.store", Context.MODE_PRIVATE)

    fun notifyCleared() {
        AppContextHolder.getInstance()?.okHttpClient?.cache?.evictAll()
    }
}
