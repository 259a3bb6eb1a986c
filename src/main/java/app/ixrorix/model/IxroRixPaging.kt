package app.ixrorix.model

/** The list's paging: the next start index, the page length and the total number of works. */
data class IxroRixPaging(
    val next: Int?,
    val length: Int?,
    val totalLength: Int?
)
