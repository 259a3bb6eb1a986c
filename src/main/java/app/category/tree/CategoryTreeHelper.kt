package app.category.tree

import com.torlanix.data.model.category.Category

/**
 * Keeps the shop's category tree once loaded, for questions about a category such as whether its
 * list may be ordered by the curator.
 */
class CategoryTreeHelper private constructor() {

    var categories: List<Category> = emptyList()

    /** Whether the category allows the curator order; false while it is not in the tree. */
    fun isCuratorable(categoryId: Int): Boolean = find(categories, categoryId)?.isCuratorable ?: false

    private fun find(list: List<Category>?, categoryId: Int): Category? {
        for (category in list.orEmpty()) {
            if (category.categoryId == categoryId) return category
            find(category.childList, categoryId)?.let { return it }
        }
        return null
    }

    companion object {
        private val instance = CategoryTreeHelper()

        @JvmStatic
        fun getInstance(): CategoryTreeHelper = instance
    }
}
