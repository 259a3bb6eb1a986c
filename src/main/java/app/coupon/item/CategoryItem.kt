/*
 * Wraps a CategoryWrapper as a list row; with no arguments it holds a CategoryViewItem around an
 * empty Category and reports the CATEGORY view type, 1.
 */
package app.coupon.item

import app.categorytree.wrapper.CategoryViewItem
import app.categorytree.wrapper.CategoryWrapper
import com.torlanix.data.model.category.Category

class CategoryItem @JvmOverloads constructor(
    val data: CategoryWrapper = CategoryViewItem(Category()),
    private val viewType: Int = CouponProductAdapter.ViewType.CATEGORY.position
) : ViewTypedItem<CategoryWrapper> {

    override fun getViewType(): Int {
        return viewType
    }

    override fun getItemData(): CategoryWrapper {
        return data
    }
}
