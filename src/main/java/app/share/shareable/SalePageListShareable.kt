package app.share.shareable

/**
 * A category's sale-page list as something to share: its name as the title and its id as the
 * path of the shop's category page.
 */
class SalePageListShareable(shopCategoryName: String, categoryId: Int) {
    val title: String = shopCategoryName
    val path: Int = categoryId
}
