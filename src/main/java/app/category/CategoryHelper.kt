package app.category

import app.sidebar.item.SidebarCategoryItem

/** The shop's categories as the sidebar last loaded them. */
class CategoryHelper private constructor() {
    val categoryList = ArrayList<SidebarCategoryItem>()

    companion object {
        private val instance = CategoryHelper()

        @JvmStatic
        fun getInstance(): CategoryHelper = instance
    }
}
