package app.promotion.model

/** What a promotion applies to: the whole shop, or the sale pages it lists (these can be filtered by category). */
enum class PromotionTargetType {
    Shop,
    PromotionSalePage
}
