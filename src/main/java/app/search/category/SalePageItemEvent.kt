/*
 * Wraps a SalePage2 as a SalePageItem of type 0; its title falls back to an empty string when
 * null.
 */
package app.search.category

import app.salepage.ui.model.SalePage2

class SalePageItemEvent(val item: SalePage2) : SalePageItem<SalePage2> {
    val title = item.title ?: ""
    override val data: SalePage2
        get() = item
    override val type: Int
        get() = 0
}
