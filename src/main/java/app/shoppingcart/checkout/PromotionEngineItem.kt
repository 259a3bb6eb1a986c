/*
 * Presents a promotion-engine promotion as a cart list row with view type 21 and span size 0, with
 * its promotion type fixed to PromotionEngine.
 */
package app.shoppingcart.checkout

import com.torlanix.data.model.shoppingcart.v4.PromotionList
import com.torlanix.data.model.shoppingcart.v4.PromotionTypeDef

class PromotionEngineItem constructor(promotionList: PromotionList) : PromotionListItem(promotionList) {

    override fun getPromotionType(): PromotionTypeDef {
        return promotionType
    }

    override fun getItemType(): Int {
        return 21
    }

    override fun getSpanSize(): Int {
        return 0
    }

    private val promotionType: PromotionTypeDef = PromotionTypeDef.PromotionEngine
}
