/*
 * Wraps a SalePage2 as a typed list item; itemData defaults to the constructor's data and viewType
 * to 2.
 */
package app.coupon.item

import app.salepage.ui.model.SalePage2

class DefaultViewTypedItem(data: SalePage2, private val itemData: SalePage2 = data, private val viewType: Int = 2) : ViewTypedItem<SalePage2> {
    override fun getItemData(): SalePage2 = itemData

    override fun getViewType(): Int {
        return viewType
    }
}
