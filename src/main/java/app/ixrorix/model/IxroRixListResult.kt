package app.ixrorix.model

/** One answer of the list: the works, the paging and (for the first, filtered fetch) the filters. */
data class IxroRixListResult(
    val list: List<IxroRixWorkItem>? = null,
    val paging: IxroRixPaging? = null,
    val summary: IxroRixFilterSummary? = null
) {
    /** The works, as the list screen names them. */
    val items: List<IxroRixWorkItem>? get() = list
}
