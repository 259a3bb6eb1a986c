package app.search2.item

/**
 * One row of the search list. viewType picks the row's look in SearchAdapter; value is what the
 * row shows or carries.
 */
abstract class SearchItem<T>(val value: T, val viewType: Int) {
    companion object {
        const val HEADER = 0
        const val HISTORY = 1
        const val EXPAND = 2
        const val CLEAR = 3
        const val SUGGEST = 4
        const val HOT = 5
    }
}
