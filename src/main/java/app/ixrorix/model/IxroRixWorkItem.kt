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
    /**
     * The list screen's names (as JalriRel's): the work, the primary id the detail is filtered by, the
     * primary title shown as the brand line and the secondary title as the staff, the height text and the images.
     */
    val itemId: String? get() = workId
    val staffId: String? get() = primaryId
    val brandName: String? get() = primaryTitle
    val staffName: String? get() = secondaryTitle
    val staffHeight: String get() = collageInfo
    val images: IxroRixImages? get() = resizedMainImages
}
