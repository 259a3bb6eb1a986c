package app.ixrorix.model

/** The list's paging: the next start index, the page length and the total number of works. */
data class IxroRixPaging(
    val next: Int?,
    val length: Int?,
    val totalLength: Int?
) {
    /** The next start index (-1 after the last page), and the number of works the list's header counts. */
    val nextPage: Int? get() = next
    val cursor: Int? get() = totalLength
}
