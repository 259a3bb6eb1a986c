/*
 * Each check compares string codes, so null inputs never match: free gift and special price look
 * only at the discount type, while price and quantity discounts need TotalPrice or TotalQty plus
 * DiscountPrice or DiscountRate.
 */
package app.base.promotion

/** Sorts a promotion by its condition type and condition discount type. */
class PromotionChecker {
    companion object {
        @JvmStatic
        fun isFreeGiftPromotion(conditionType: String?, discountType: String?) = discountType == "FreeGift"

        @JvmStatic
        fun isPriceDiscountPromotion(conditionType: String?, discountType: String?) =
            conditionType == "TotalPrice" && (discountType == "DiscountPrice" || discountType == "DiscountRate")

        @JvmStatic
        fun isQtyDiscountPromotion(conditionType: String?, discountType: String?) =
            conditionType == "TotalQty" && (discountType == "DiscountPrice" || discountType == "DiscountRate")

        @JvmStatic
        fun isSpecialPricePromotion(conditionType: String?, discountType: String?) = discountType == "SpecialPrice"
    }
}
