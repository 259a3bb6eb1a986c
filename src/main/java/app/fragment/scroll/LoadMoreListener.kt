package app.fragment.scroll

/** Asked for the next page of a list when it is scrolled to its end. */
interface LoadMoreListener {
    fun loadData()
}
