package app.product

/** Marks that the product page about to open was reached from the search results. */
object ProductPageFlag {
    @JvmStatic
    var fromSearch: Boolean = false
}
