package app.ixrorix.model

/** The resized main images of one work (small, medium, large and the original). */
data class IxroRixImages(
    val small: String? = null,
    val medium: String? = null,
    val large: String? = null,
    val origin: String? = null
) {
    /** The picture a list cell shows: the medium size, else the original. */
    val imageUrl: String? get() = medium ?: origin
}
