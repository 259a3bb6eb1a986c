package app.promotion.model.tab

import android.app.Dialog
import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.categorytree.CategoryTabListenerHolder
import app.categorytree.wrapper.CategoryWrapper

/**
 * The category filter of a promotion page: the promotion's categories as a tree (with counts) in a
 * dialog that the list's header opens.
 */
class CategoryTabAdapter(context: Context?, categories: List<CategoryWrapper>) {
    val categoryTree = CategoryTabListenerHolder(context!!, categories, true)

    val categoryAdapter: CategoryTabListenerHolder.TreeAdapter
        get() = categoryTree.treeAdapter

    val dialog: Dialog = AlertDialog.Builder(context!!).setView(categoryTree.view).create()
}
