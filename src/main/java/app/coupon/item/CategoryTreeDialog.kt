/*
 * Builds an AlertDialog whose only content is the view of a CategoryTabListenerHolder made from
 * the given categories, with its config switched to expanded before the dialog is created.
 */
package app.coupon.item

import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.categorytree.CategoryTabListenerHolder
import app.categorytree.wrapper.CategoryWrapper

class CategoryTreeDialog(
    context: Context,
    data: List<CategoryWrapper>
) {

    var categoryTree: CategoryTabListenerHolder =
        CategoryTabListenerHolder(context, data, false)
            .apply {
                config.isExpanded = true
            }

    var dialog: AlertDialog = AlertDialog.Builder(context)
        .setView(categoryTree.view)
        .create()
}
