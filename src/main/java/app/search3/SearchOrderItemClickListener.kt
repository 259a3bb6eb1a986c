/*
 * Callback for a tap on one row of the search order list.
 */
package app.search3

interface SearchOrderItemClickListener {
    fun onOrderItemClick(orderBy: SearchOrderItem)
}
