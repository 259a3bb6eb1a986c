package app.analytics

/**
 * Told when a listed item is clicked or shown, with its place in the list.
 */
interface SearchItemClickListener<T> {
    fun onItemClick(item: T, position: Int)
}
