package app.search3

/**
 * The sort orders of a category's sale-page list. orderType is the value the sale-page list
 * queries take as orderBy; orderTypeString is what the order list shows.
 */
enum class SalePageOrderType(val orderType: String, val orderTypeString: String) {
    CURATOR("Curator", "Recommended"),
    NEWEST("Newest", "Newest"),
    POPULARITY("PageView", "Most viewed"),
    SALES("Sales", "Best selling"),
    PRICE_ASC("PriceAsc", "Price: low to high"),
    PRICE_DESC("PriceDesc", "Price: high to low");

    companion object {
        /** The order whose orderType is the given value; NEWEST for a value it does not know. */
        @JvmStatic
        fun getByOrderType(orderType: String?): SalePageOrderType = values().firstOrNull { it.orderType == orderType } ?: NEWEST
    }
}
