package app.shop.member.zone.element

import com.torlanix.data.model.promotion.discount.PromotionDiscount

/** The member zone's block of the promotions for the member's tier, as the back end answered them. */
class PromotionDiscountElement(val promotionDiscount: PromotionDiscount?)
