package app.promotion.cart.item

import com.torlanix.data.model.promotion.v3.SalePage

/**
 * One sale page of a promotion's tab: the engine's sale page, whether the promotion targets the
 * whole shop, its position in the tab (-1 past the first batch) and the colour of its tag.
 */
class PromotionSalePageItem(
    val salePage: SalePage,
    val isShopTarget: Boolean,
    val position: Int,
    val colorCode: String
)
