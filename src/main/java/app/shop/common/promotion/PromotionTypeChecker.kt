package app.shop.common.promotion

/**
 * Tells a cart promotion's kind from its condition type (what is counted: TotalPrice, TotalQty,
 * ReachQty) and its discount type (DiscountPrice, DiscountRate, FreeGift).
 */
object PromotionTypeChecker {
    private const val TOTAL_PRICE = "TotalPrice"
    private const val TOTAL_QTY = "TotalQty"
    private const val REACH_QTY = "ReachQty"
    private const val FREE_GIFT = "FreeGift"
    private const val DISCOUNT_PRICE = "DiscountPrice"

    /** Spend an amount, get an amount off. */
    @JvmStatic
    fun isTotalPricePromotion(conditionType: String?, discountType: String?): Boolean =
        TOTAL_PRICE.equals(conditionType, true) && DISCOUNT_PRICE.equals(discountType, true)

    /** Buy a number of the same sale pages for a set price. */
    @JvmStatic
    fun isReachQtyPromotion(conditionType: String?, discountType: String?): Boolean =
        REACH_QTY.equals(conditionType, true)

    /** Spend an amount, get a rate off. */
    @JvmStatic
    fun isTotalPriceTypedPromotion(conditionType: String?, discountType: String?): Boolean =
        TOTAL_PRICE.equals(conditionType, true) && !DISCOUNT_PRICE.equals(discountType, true) &&
            !FREE_GIFT.equals(discountType, true)

    /** Buy a number of items, get a discount. */
    @JvmStatic
    fun isTotalQtyPromotion(conditionType: String?, discountType: String?): Boolean =
        TOTAL_QTY.equals(conditionType, true)

    /** Spend an amount, get a gift. */
    @JvmStatic
    fun isTotalPriceFreeGiftPromotion(conditionType: String?, discountType: String?): Boolean =
        TOTAL_PRICE.equals(conditionType, true) && FREE_GIFT.equals(discountType, true)
}
