/*
 * Serves as the base for promotion rows: it exposes the wrapped PromotionList through
 * IPromotionListWrapper by forwarding each getter to the matching model value. The promotion type,
 * item type and span size come from subclasses: PromotionEngineItem, PromotionTypedItem and
 * TotalPriceItem.
 */
package app.shoppingcart.checkout

import app.core.list.ShoppingCartItem as CartItem
import com.torlanix.data.model.shoppingcart.v4.IPromotionListWrapper
import com.torlanix.data.model.shoppingcart.v4.PromotionList
import com.torlanix.data.model.shoppingcart.v4.PromotionTypeDef

abstract class PromotionListItem(@JvmField val promotionList: PromotionList) : CartItem, IPromotionListWrapper {
    /**
     * A subclass either fixes this value or takes it from its constructor.
     */
    abstract fun getPromotionType(): PromotionTypeDef

    override fun getCalculateTypeDef(): String? = promotionList.calculateTypeDef

    override fun getCanUseECoupon(): Boolean? = promotionList.canUseECoupon

    override fun getPayShippingTargetTypeDef(): String? = promotionList.payShippingTargetTypeDef

    override fun getPromotionConditionTitle(): String? = promotionList.promotionConditionTitle

    override fun getPromotionDiscountTitle(): String? = promotionList.promotionDiscountTitle

    override fun getPromotionId(): Int? = promotionList.promotionId

    override fun getPromotionTypeTitle(): String? = promotionList.promotionTypeTitle

    override fun getTitle(): String? = promotionList.title

    /**
     * This one calls a method on the model rather than reading a property; like the other
     * forwarders, it passes null through unchanged.
     */
    override fun isPromotionMatchCondition(): Boolean? = promotionList.isPromotionMatchCondition()
}
