package app.shipping.radio

import app.checkout.ShippingRadioWrapper

/**
 * Taps on a shipping row: the row chooses the shipping type (an oversea row its delivery type, by
 * id), its other-option link opens the other delivery options of that shipping type.
 */
interface ShippingViewItemClickListener {
    fun onRadioClick(position: Int, item: ShippingRadioWrapper)
    fun onOverseaClick(deliveryTypeId: Long)
    fun onOtherOptionClick(position: Int, item: ShippingRadioWrapper)
}
