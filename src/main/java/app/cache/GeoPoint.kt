/*
 * Immutable latitude/longitude pair; the no-argument constructor fills in a fixed coordinate.
 */
package app.cache

data class GeoPoint(val latitude: Double, val longitude: Double) {

    constructor() :this(25.038141, 121.550246)

    override fun toString(): String = "NyLocation(latitude=$latitude, longitude=$longitude)"
}
