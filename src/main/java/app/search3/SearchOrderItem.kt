package app.search3

/**
 * One row of the order list. toString gives name, the order's enum name, which the click
 * listener turns back into the order.
 */
class SearchOrderItem(val name: String, val text: String) {
    override fun toString(): String = name
}
