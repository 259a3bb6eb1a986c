package app.promotion.cart.item

/**
 * A row of a promotion page's list; intViewType picks its holder in PromotionSalePageAdapter
 * (1 category header, 2 sale page, 3 empty, 4 price note).
 */
interface PromotionItemWrapper<T> {
    val intViewType: Int
}
