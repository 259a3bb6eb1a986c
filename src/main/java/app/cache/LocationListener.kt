/*
 * Callback that receives each fix from LocationTracker's update stream.
 */
package app.cache

interface LocationListener {
    fun onLocation(location: GeoPoint)
}
