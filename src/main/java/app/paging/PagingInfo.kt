package app.paging

/**
 * Where a paged list stands: length is the size of the last page, totalLength the size of the
 * whole list (-1 while unknown) and next the start index of the next page (-1 after the last).
 */
data class PagingInfo(val length: Int = 0, val totalLength: Int = -1, val next: Int = 0) {
    val totalCount: Int get() = totalLength
}
