package app.promotion.cart.item

/** The note row about prices (the currency disclaimer) in a promotion page's list. */
class ContentItem(val content: Any?) : PromotionItemWrapper<Any?> {
    override val intViewType: Int
        get() = 4
}
