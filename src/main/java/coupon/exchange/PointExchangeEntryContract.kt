package coupon.exchange

/**
 * What the point-exchange entry asks of its presenter.
 */
interface PointExchangeEntryContract {
    /** Loads the member's display settings and shows or hides the entry by them. */
    fun loadEntry()

    fun clear()
}
