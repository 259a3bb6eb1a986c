/*
 * Each read fetches the GUID from the shared preferences file, creating and storing a random UUID
 * when none is stored yet.
 */
package app

import android.content.Context
import app.startup.provider.ApplicationProvider
import java.util.UUID

/** This install's GUID: made once and kept in the app's preferences. */
class IdManager {
    val guid: String
        get() {
            val prefs = ApplicationProvider.getInstance().getContext()
                .getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE)
            // A missing key reads as null, so the elvis branch makes a UUID and queues its write
            // with apply(); that new value is returned at once.
            return prefs.getString(KEY, null) ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY, it).apply() }
        }

    companion object {
        const val KEY = "com.torlanix.guid"
    }
}
