package app.search

/** What the search filters query offers: the categories and the pay and shipping types. */
data class FilterResult(val filterGroups: List<FilterGroup>?, val filterSelection: FilterSelection?)
