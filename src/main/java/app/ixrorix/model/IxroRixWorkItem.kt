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
)
