package app.main.core.util.ui

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.util.DisplayMetrics
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.main.router.RouteAction
import app.startup.AppContextHolder
import app.ui.navigation.NavigationHelper

/** The cart screens' routes and dialogs. */

private const val PRODUCT_ARGUMENT = "com.torlanix.base.utils.navigator.argument.provider.ProductPageArgumentProvider."

/**
 * The product page of a cart item, opened from the cart: its bottom bar updates the cart item
 * (IsShoppingCart) instead of offering buy-now. code is the item's product code, shippingTypeDef
 * its shipping type (the page picks its own from the product).
 */
fun buildCartProductRoute(salePageId: Int, code: String?, shippingTypeDef: String?): RouteAction {
    val intent = Intent().setClassName(AppContextHolder.getContext(), "com.torlanix.product.ProductPageActivity")
        .putExtra(PRODUCT_ARGUMENT + "SalePageId", salePageId)
        .putExtra(PRODUCT_ARGUMENT + "Code", code)
        .putExtra(PRODUCT_ARGUMENT + "IsShoppingCart", true)
    return RouteAction(intent)
}

fun dpToPx(dp: Float, metrics: DisplayMetrics): Int = NavigationHelper.dpToPx(dp, metrics)

fun openMainActivityTop(context: Context?) {
    context?.let { NavigationHelper.openMainActivityTop(it) }
}

fun showAlertDialogCancelable(
    context: Context?, title: CharSequence?, message: CharSequence?,
    positiveText: CharSequence?, positive: DialogInterface.OnClickListener?,
    negativeText: CharSequence?, negative: DialogInterface.OnClickListener?,
    cancelable: Boolean, onCancel: DialogInterface.OnCancelListener?
) {
    context ?: return
    NavigationHelper.showAlertDialogCancelable(
        context, title, message, positiveText, positive, negativeText, negative, cancelable, onCancel
    )
}

fun showOkDialog(context: Context?, message: CharSequence?, listener: DialogInterface.OnClickListener?) {
    context ?: return
    NavigationHelper.showOkDialog(context, message, listener)
}

fun showPositiveDialog(
    context: Context?, message: CharSequence?, cancelable: Boolean,
    positiveText: CharSequence?, positive: DialogInterface.OnClickListener?
) {
    context ?: return
    NavigationHelper.showPositiveDialog(context, message, cancelable, positiveText, positive)
}

/** A message with one OK button on the fragment's screen. */
fun Fragment.showMessageDialog(message: CharSequence?) {
    showOkDialog(context, message, null)
}

/**
 * Delete, move to favourites or cancel, for a cart item (title is the item's name). Dismissing the
 * dialog counts as cancel.
 */
fun showMoveToFavDialog(
    context: Context?, title: CharSequence?,
    deleteText: CharSequence?, delete: DialogInterface.OnClickListener?,
    favoriteText: CharSequence?, favorite: DialogInterface.OnClickListener?,
    cancelText: CharSequence?, cancel: DialogInterface.OnClickListener?,
    onCancel: DialogInterface.OnCancelListener?
) {
    context ?: return
    AlertDialog.Builder(context)
        .setMessage(title)
        .setPositiveButton(deleteText, delete)
        .setNeutralButton(favoriteText, favorite)
        .setNegativeButton(cancelText, cancel)
        .setOnCancelListener(onCancel)
        .show()
}
