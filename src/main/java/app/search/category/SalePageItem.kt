/*
 * Row contract: type 1 marks a header, type 2 a count row.
 */
package app.search.category

interface SalePageItem<D> {
    val type: Int
    val data: D
}
