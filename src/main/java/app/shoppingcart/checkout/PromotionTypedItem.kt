/*
 * Presents a promotion row whose type the caller passes in, with view type 12 and span size 0.
 * ShoppingCartDataWrapper passes ReachQty, TotalPrice, TotalQty or TotalPriceFreeGift.
 */
package app.shoppingcart.checkout

import com.torlanix.data.model.shoppingcart.v4.PromotionList
import com.torlanix.data.model.shoppingcart.v4.PromotionTypeDef

class PromotionTypedItem constructor(promotionList: PromotionList, private val promotionType: PromotionTypeDef) : PromotionListItem(promotionList) {

    override fun getPromotionType(): PromotionTypeDef {
        return promotionType
    }

    override fun getItemType(): Int {
        return 12
    }

    override fun getSpanSize(): Int {
        return 0
    }
}
