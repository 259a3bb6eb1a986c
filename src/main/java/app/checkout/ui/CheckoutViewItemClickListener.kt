package app.checkout.ui

import app.checkout.PaymentTypeItem

/**
 * Taps on a pay type row: the row itself chooses the pay type, its banks label opens the
 * installment list.
 */
interface CheckoutViewItemClickListener {
    fun onRadioClick(position: Int, item: PaymentTypeItem)
    fun onBankClick(position: Int, item: PaymentTypeItem)
}
