/*
 * Pairs a list item's data with an integer view type; covariant in the data type.
 */
package app.coupon.item

interface ViewTypedItem<out T> {
    fun getViewType(): Int
    fun getItemData(): T
}
