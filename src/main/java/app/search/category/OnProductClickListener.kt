/*
 * Receives taps on product cards as sale page id, title and position.
 */
package app.search.category

interface OnProductClickListener {
    fun onItemClick(salePageId: Int, title: String?, position: Int)
}
