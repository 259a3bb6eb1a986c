package com.torlanix.data.model.promotion.v3

/**
 * Flag for whether the user matches the promotion's scopes, plus one member card id and name.
 */
data class PromotionEngineIsMatchedUserScopesData(
    val IsMatchedUserScopes: Boolean,
    val MemberCardId: Int,
    val MemberCardName: String,
)
