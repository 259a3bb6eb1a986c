/*
 * Holds one member tier targeted by a promotion, copied field by field from the extra query's tier
 * entry, with nulls passed through unchanged.
 */
package app.salepage2

import com.torlanix.graphql.api.salePage.Android_salePage_extraQuery

data class PromotionTargetMemberTierList(
    val promotionTargetMemberTierId: Int?,
    val crmShopMemberCardName: String?,
    val isPromotionEngine: Boolean?
) {
    /**
     * Needs a non-null tier entry, though each of its fields may still be null.
     */
    constructor(crmPromotionTargetMemberTier: Android_salePage_extraQuery.PromotionTargetMemberTierList) : this(
        crmPromotionTargetMemberTier.promotionTargetMemberTierId,
        crmPromotionTargetMemberTier.crmShopMemberCardName,
        crmPromotionTargetMemberTier.isPromotionEngine
    )
}
