package app.analytics

/**
 * Told when a listed item is clicked or shown, with its place in the list.
 */
interface SearchItemClickListener<T> {
    fun onItemClick(item: T, position: Int)

    /** The item was shown (bound) at position; told as onItemClick unless a listener tells the two apart. */
    fun onItemExposed(item: T, position: Int) = onItemClick(item, position)
}
