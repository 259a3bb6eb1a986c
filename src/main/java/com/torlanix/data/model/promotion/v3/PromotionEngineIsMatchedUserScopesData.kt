/*
 * Holds a Gson-mapped user-scope match result, pairing the boolean outcome with a member card's id
 * and name.
 */
package com.torlanix.data.model.promotion.v3

import com.google.gson.annotations.SerializedName

data class PromotionEngineIsMatchedUserScopesData(
    @SerializedName("IsMatchedUserScopes") val isMatchedUserScopes: Boolean,
    @SerializedName("MemberCardId") val memberCardId: Int,
    @SerializedName("MemberCardName") val memberCardName: String,
)
