package app.category.tree.listener

import app.categorytree.wrapper.CategoryWrapper

/** Told when a category of the tree is chosen, or a group row is opened or closed. */
interface CategoryTreeListener {
    fun onCategorySelected(wrapper: CategoryWrapper, position: Int)

    fun onGroupClick(position: Int)
}
