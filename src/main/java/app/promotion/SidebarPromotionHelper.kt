package app.promotion

import app.base.promotion.PromotionChecker
import app.sidebar.item.SidebarCategoryItem
import com.torlanix.data.model.promotion.Promotion

/** The shop's promotions sorted by kind; a category row gets the shop's category promotions (a promotion names no category). */
class SidebarPromotionHelper {
    var promotionChecker = PromotionChecker()
    val freeGiftPromotions = ArrayList<Promotion>()
    val priceDiscountPromotions = ArrayList<Promotion>()
    val qtyDiscountPromotions = ArrayList<Promotion>()
    val categoryPromotions = ArrayList<Promotion>()

    fun addPromotion(promotion: Promotion, list: ArrayList<Promotion>) {
        if (list.none { it.Id == promotion.Id }) list.add(promotion)
    }

    fun bindPromotion(item: SidebarCategoryItem) {
        item.promotions.clear()
        item.promotions.addAll(categoryPromotions)
    }
}
