package app.coupon.dialog

/**
 * Hears whether the member chose to use the coupon online.
 */
interface DialogCallback {
    fun onUseOnline(useOnline: Boolean)
}
