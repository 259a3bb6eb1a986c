package app.promotion.cart.item

import com.torlanix.data.model.promotion.v3.SalePage

/**
 * One sale page of a promotion's tab: the engine's sale page, whether the promotion targets the
 * whole shop, its rank icon's index in the tab (-1 past the first batch) and the colour of its tag.
 */
class PromotionSalePageItem(
    val salePage: SalePage,
    val isShopTarget: Boolean,
    val index: Int,
    val tagColorCode: String
) : PromotionItemWrapper<SalePage> {
    override val intViewType: Int
        get() = 2

    /** Put into the basket from this page. */
    var isSelected = false

    /** A product without SKUs put into the basket at once: the same mark as a selected one. */
    var isAdded: Boolean by this::isSelected

    /** In the basket that was loaded from the cart's items of this promotion. */
    var isMatched = false

    /** Shown with the check mark: in the basket either way. */
    val checked: Boolean
        get() = isSelected || isMatched

    /** The check mark takes the colour of the item's tag. */
    val checkColor: String
        get() = tagColorCode

    val rankIndex: Int
        get() = index
}
