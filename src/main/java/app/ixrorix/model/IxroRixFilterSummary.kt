package app.ixrorix.model

/** The three filters of the list (category, active category, tag): the text of each and its options. */
data class IxroRixFilterSummary(
    val categoryData: String,
    val activeCategoryData: String,
    val tagData: String,
    val categoryList: List<IxroRixFilterItem>,
    val activeCategoryList: List<IxroRixFilterItem>,
    val tagList: List<IxroRixFilterItem>
) {
    /** The tab buttons' names: category, height (the active category filter) and brand (the tag filter). */
    val categoryText: String get() = categoryData
    val heightText: String get() = activeCategoryData
    val brandText: String get() = tagData
    val categoryFilters: List<IxroRixFilterItem> get() = categoryList
    val heightFilters: List<IxroRixFilterItem> get() = activeCategoryList
    val brandFilters: List<IxroRixFilterItem> get() = tagList
}
