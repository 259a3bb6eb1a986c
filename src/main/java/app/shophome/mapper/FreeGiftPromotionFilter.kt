/*
 * Predicate that keeps only promotions whose discount type equals FreeGift, for use in list
 * filtering.
 */
package app.shophome.mapper

import app.startup.promotion.DiscountType
import com.torlanix.data.model.salepagev2info.Promotion

internal object FreeGiftPromotionFilter : (Promotion) -> Boolean {
    override fun invoke(promotion: Promotion): Boolean {
        return promotion.discountTypeDef == DiscountType.FreeGift
    }
}
