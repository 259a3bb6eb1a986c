/*
 * Wraps a fused location client for two jobs. When fine location is granted, startLocationUpdates
 * streams high-accuracy fixes to the listener. It also caches the device's last known fix in
 * memory and in LastLocationStore. getLocation prefers the in-memory fix and otherwise reads the
 * store, so it can answer before any update arrives. The context, client and store are each
 * created lazily on first use.
 */
package app.cache

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.location.Location
import android.os.Looper
import app.download.time.TimeUtils
import app.logging.LastLocationStore
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult

@SuppressLint("MissingPermission")
class LocationTracker(private val permissionChecker: PermissionChecker, private val listener: LocationListener) {

    private var lastLocation: GeoPoint? = null

    private val contextLazy = lazy(AppContextProvider)

    private val clientLazy = lazy(ClientInitializer)

    /**
     * Streamed fixes go only to the listener; they never update lastLocation or the store.
     */
    private val locationCallback = object : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            locationResult?.lastLocation?.let {
                listener.onLocation(GeoPoint(it.latitude, it.longitude))
            }
        }
    }

    private val helperLazy = lazy {
        LastLocationStore(contextLazy.value)
    }

    fun getLocation(): GeoPoint {
        // lastLocation stays null until the last-known-location request in startLocationUpdates
        // succeeds with a non-null fix.
        return lastLocation ?: helperLazy.value.getLocation()
    }

    fun stopLocationUpdates() {
        getClient().removeLocationUpdates(locationCallback)
    }

    fun startLocationUpdates() {
        // Without the permission the call does nothing: there are no updates and no cached fix.
        if (permissionChecker.hasPermissions(ACCESS_FINE_LOCATION)) {
            getClient().requestLocationUpdates(LocationRequest.create().apply {
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
                interval = TimeUtils.toMillis(10L)
                // 10 * 1000 = 10000 ms, so updates arrive no more often than every ten seconds.
                fastestInterval = 10 * 1000
            }, locationCallback, Looper.myLooper())
            getClient().lastLocation.addOnSuccessListener { location: Location? ->
                if (location != null) {
                    val point = GeoPoint(location.latitude, location.longitude)
                    lastLocation = point
                    with(helperLazy.value) {
                        // The store receives Float values, so it keeps less precision than the
                        // Double in lastLocation.
                        latitude = point.latitude.toFloat()
                        longitude = point.longitude.toFloat()
                    }
                }
            }
        }
    }

    fun getClient(): FusedLocationProviderClient = clientLazy.value
}
