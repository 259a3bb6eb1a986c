package app.search2

/** Told when the filter panel's options are applied. */
interface SearchFilterSubmitListener {
    fun onFilterSubmit()
}
