package app.search3

/**
 * The sort orders of the search results. orderType is the value the search query's order option
 * takes; orderTypeString is what the order button and list show.
 */
enum class SearchOrderType(val orderType: String, val orderTypeString: String) {
    DEFAULT("Default", "Recommended"),
    RELEVANCE("Relevance", "Most relevant"),
    NEWEST("Newest", "Newest"),
    SALES("Sales", "Best selling"),
    PRICE_ASC("PriceAsc", "Price: low to high"),
    PRICE_DESC("PriceDesc", "Price: high to low")
}
