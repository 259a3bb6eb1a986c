/*
 * Binds a sale page row: bind pushes the item into SalePageView, wires the add button through
 * SalePageClickListener and reports exposure on every bind, while a click on the whole view goes
 * to the adapter callback with the last bound sale page.
 */
package promotion.salepage.holder

import app.promotion.cart.PromotionSalePageAdapter
import app.promotion.cart.item.PromotionSalePageItem
import promotion.salepage.view.SalePageView
import app.analytics.SearchItemClickListener
import com.torlanix.data.model.promotion.v3.SalePage

class SalePageViewHolder(
    val view: SalePageView,
    val callback: PromotionSalePageAdapter.PromotionSalePageListener?,
    private val salePageListener: SearchItemClickListener<SalePage>?
) : BaseViewHolder<Any>(view) {
    
    init {
        // Reads salePage, which is set only in bind, so the view must be bound before it is
        // clicked.
        view.setOnClickListener {
            callback?.onSalePageClicked(salePage)
        }
    }
    
    lateinit var salePage: SalePage

    override fun bind(model: Any, pos: Int) {
        val salePageItem = model as PromotionSalePageItem
        salePage = salePageItem.salePage
        view.apply {
            setData(salePageItem)
            setAddWordingListener(
                salePage,
                SalePageClickListener(
                    this@SalePageViewHolder,
                    salePageItem,
                    pos
                )
            )
        }
        salePageListener?.onItemExposed(salePageItem.salePage, pos)
    }
}
