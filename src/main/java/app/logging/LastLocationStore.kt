package app.logging

import android.content.Context
import android.content.SharedPreferences
import app.cache.GeoPoint
import e.a.prefs.PreferenceProperty
import app.prefs.PreferenceStrategy

/**
 * Each coordinate falls back to 25.038141 when nothing is stored. Keys must stay exactly as
 * written, or the saved values are no longer found.
 */
class LastLocationStore(context: Context) {

    private val prefs: SharedPreferences by
    lazy { context.getSharedPreferences("com.torlanix.lastLocation", Context.MODE_PRIVATE) }

    private val latitude by PreferenceProperty(
        prefs, "com.torlanix.latestLocation.latitude", 25.038141F, PreferenceStrategy.ASYNC
    )
    private val longitude by PreferenceProperty(
        prefs, "com.torlanix.latestLocations.longitude", 25.038141F, PreferenceStrategy.ASYNC
    )


    fun getLocation(): GeoPoint {
        return GeoPoint(latitude, longitude)
    }
}
