/*
 * Factory that builds a fused location client from the application context; LocationTracker wraps
 * it in lazy, so the client is built once.
 */
package app.cache

import app.startup.provider.ApplicationProvider
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

internal val ClientInitializer: () -> FusedLocationProviderClient = {
    LocationServices.getFusedLocationProviderClient(ApplicationProvider.getInstance().getContext())
}
