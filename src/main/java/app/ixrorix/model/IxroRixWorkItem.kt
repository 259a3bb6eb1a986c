package app.ixrorix.model

/** One work of the IxroRix list; collageInfo is the height text ("30 cm"). */
data class IxroRixWorkItem(
    val workId: String?,
    val primaryId: String?,
    val primaryTitle: String?,
    val secondaryId: String?,
    val secondaryTitle: String?,
    val collageInfo: String,
    val resizedMainImages: IxroRixImages?
) {
    /** The list and detail screens' names: the work, its staff (primary) and brand (secondary), the height text and the images. */
    val itemId: String? get() = workId
    val staffId: String? get() = primaryId
    val staffName: String? get() = primaryTitle
    val brandName: String? get() = secondaryTitle
    val staffHeight: String get() = collageInfo
    val images: IxroRixImages? get() = resizedMainImages
}
