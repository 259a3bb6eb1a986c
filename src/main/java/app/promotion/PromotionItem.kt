/*
 * Maps a promotion fragment to an item with its id, name, time window, condition types and rule
 * list.
 */
package app.promotion

import com.torlanix.graphql.api.fragment.Promotion

class PromotionItem(promotion: Promotion) {
    val id = promotion.id
    val name = promotion.name

    // The description is read but not kept
    init {
        promotion.description
    }

    val startTime = promotion.startTime
    val endTime = promotion.endTime
    val discountType = promotion.promotionConditionDiscountType
    val conditionType = promotion.promotionConditionType
    /**
     * Null rules become an empty list, and null entries are dropped.
     */
    val rules = promotion.rules?.filterNotNull() ?: emptyList()
}
