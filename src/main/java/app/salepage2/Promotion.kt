/*
 * Flattens a promotion from the sale page extra query into a data class that holds its scalar
 * fields alongside the source object itself.
 */
package app.salepage2

import app.core.graphql.type.scalar.Timestamp as DateTime
import com.torlanix.graphql.api.salePage.Android_salePage_extraQuery

data class Promotion2(
    val promotionId: Int?,
    val name: String?,
    val isPromotionEngine: Boolean?,
    val typeDef: String?,
    val discountTypeDef: String?,
    val startDateTime: DateTime?,
    val endDateTime: DateTime?,
    val salePagePromotionLabel: String?,
    val promotion: Android_salePage_extraQuery.Promotion?
) {
    /**
     * Copies each field straight across, and the timestamps keep the imported Timestamp type under
     * the DateTime alias.
     */
    constructor(promotion: Android_salePage_extraQuery.Promotion) : this(
        promotion.promotionId,
        promotion.name,
        promotion.isPromotionEngine,
        promotion.typeDef,
        promotion.discountTypeDef,
        promotion.startDateTime,
        promotion.endDateTime,
        promotion.salePagePromotionLabel,
        promotion
    ) {
        // The member tier list is built here but not kept
        promotion.promotionTargetMemberTierList
            ?.map { list -> list?.let { PromotionTargetMemberTierList(it) } }
            ?.mapNotNull { it }
    }
}
