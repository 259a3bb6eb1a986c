/*
 * Groups a pay type, display name and interest flag with bank names, empty unless given.
 */
package com.torlanix.data.model.salepagev2info

data class BankListWrapper(
    val payType: String,
    val displayName: String,
    val bankList: List<String> = listOf(),
    val hasInterest: Boolean
)
