package app.logging

import android.content.Context
import android.content.SharedPreferences
import app.cache.GeoPoint
import e.a.prefs.PreferenceProperty
import e.a.prefs.WriteStrategy as PreferenceStrategy

/**
 * Falls back to 25.038141, 121.550246 when nothing is stored. Keys must stay exactly as
 * written, or the saved values are no longer found.
 */
class LastLocationStore(context: Context) {

    private val prefs: SharedPreferences by
    lazy { context.getSharedPreferences("com.torlanix.lastLocation", Context.MODE_PRIVATE) }

    var latitude by PreferenceProperty(
        prefs, "com.torlanix.latestLocation.latitude", 25.038141F, PreferenceStrategy.ASYNC
    )
    var longitude by PreferenceProperty(
        prefs, "com.torlanix.latestLocations.longitude", 121.550246F, PreferenceStrategy.ASYNC
    )


    fun getLocation(): GeoPoint {
        return GeoPoint(latitude.toDouble(), longitude.toDouble())
    }
}
