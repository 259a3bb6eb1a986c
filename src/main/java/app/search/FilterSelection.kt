package app.search

/** The pay and shipping types the results can be filtered by. */
data class FilterSelection(val payTypes: List<TypeForSearch>, val shippingTypes: List<TypeForSearch>)
