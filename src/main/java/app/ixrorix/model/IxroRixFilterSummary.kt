package app.ixrorix.model

/** The three filters of the list (category, active category, tag): the text of each and its options. */
data class IxroRixFilterSummary(
    val categoryData: String,
    val activeCategoryData: String,
    val tagData: String,
    val categoryList: List<IxroRixFilterItem>,
    val activeCategoryList: List<IxroRixFilterItem>,
    val tagList: List<IxroRixFilterItem>
)
