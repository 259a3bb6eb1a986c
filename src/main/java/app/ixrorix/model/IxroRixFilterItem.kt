package app.ixrorix.model

/** One option of a list filter: the filter's key, the option's values, its filter type and the text shown. */
data class IxroRixFilterItem(
    val key: String?,
    val value: List<String?>?,
    val type: String?,
    val displayValue: String?
) {
    /** The option's text as the filter panel and tab button show it. */
    val title: String? get() = displayValue
    val name: String? get() = displayValue
}
