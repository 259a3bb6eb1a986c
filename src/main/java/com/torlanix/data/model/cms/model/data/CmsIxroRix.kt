package com.torlanix.data.model.cms.model.data

/**
 * Equality compares the whole item list, in order, plus title and footer.
 */
data class CmsIxroRix(
    val title: CmsTitle,
    val ixroRixItemList: List<CmsIxroRixItem>,
    val footerText: String
)
