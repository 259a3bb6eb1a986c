/*
 * Bundles a title, the board items as ixroRixItemList, and footerText.
 */
package com.torlanix.data.model.cms.model.data

class CmsIxroRix(val title: CmsTitle, board: List<CmsIxroRixItem>, footer: String) {
    val ixroRixItemList: List<CmsIxroRixItem> = board
    val footerText: String = footer
}
