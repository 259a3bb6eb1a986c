package app.search

/** A category the results can be narrowed to; children are its sub-categories. */
data class FilterGroup(val id: Int, val name: String, val children: List<FilterGroup> = emptyList())
