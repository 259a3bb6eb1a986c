package app.analytics

/**
 * The items of the list now on screen that were tracked, by module key. Every click is handed to
 * the tracker; clear() starts over when the list's content is replaced.
 */
class SearchPagingData<T> {

    /** Sends the tracking event of one item. */
    interface ItemClickListener<T> {
        fun trackItem(item: T, position: Int)
    }

    private val tracked = LinkedHashMap<String, MutableList<Int>>()

    /** Tracks the item at position under the module key; a missing item is not tracked. */
    fun trackItemClick(item: T?, position: Int, key: String, tracker: ItemClickListener<T>) {
        if (item == null) {
            return
        }
        tracked.getOrPut(key) { ArrayList() }.add(position)
        tracker.trackItem(item, position)
    }

    /** Tracks the item of a list without modules. */
    fun trackItemClick(item: T?, position: Int, tracker: ItemClickListener<T>) =
        trackItemClick(item, position, "", tracker)

    fun clear() = tracked.clear()
}
