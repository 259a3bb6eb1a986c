package coupon.exchange

/**
 * The point-exchange entry as its presenter sees it.
 */
interface PointExchangeEntryView {
    fun setPresenter(presenter: PointExchangeEntryContract)
    fun show()
    fun hide()
}
