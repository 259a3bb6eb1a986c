package app.promotion.cart.item

import app.categorytree.wrapper.CategoryWrapper

/** The header row of a promotion page: the chosen category (null: all) that filters its sale pages. */
class CategoryFilterItem(var category: CategoryWrapper?) : PromotionItemWrapper<CategoryWrapper?> {
    override val intViewType: Int
        get() = 1
}
