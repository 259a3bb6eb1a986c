package com.torlanix.data.model.shoppingcart.v4

/**
 * Marks a cart row that stands for one of the cart's promotions.
 */
interface IPromotionListWrapper {
    fun getCalculateTypeDef(): String?
    fun getCanUseECoupon(): Boolean?
    fun getPayShippingTargetTypeDef(): String?
    fun getPromotionConditionTitle(): String?
    fun getPromotionDiscountTitle(): String?
    fun getPromotionId(): Int?
    fun getPromotionTypeTitle(): String?
    fun getTitle(): String?
    fun isPromotionMatchCondition(): Boolean?
}
