/*
 * Presents a total-price promotion row with view type 14 and span size 0. This stays distinct from
 * PromotionTypedItem's type 12 even when that item also carries TotalPrice.
 */
package app.shoppingcart.checkout

import com.torlanix.data.model.shoppingcart.v4.PromotionList
import com.torlanix.data.model.shoppingcart.v4.PromotionTypeDef

/**
 * The promotion type is chosen by the caller; ShoppingCartDataWrapper passes TotalPrice.
 */
class TotalPriceItem constructor(promotionList: PromotionList, private val promotionType: PromotionTypeDef) : PromotionListItem(promotionList) {

    override fun getPromotionType(): PromotionTypeDef {
        return promotionType
    }

    override fun getItemType(): Int {
        return 14
    }

    override fun getSpanSize(): Int {
        return 0
    }
}
