/*
 * Gives callers one entry point to the app's alert dialog and passes every argument straight to
 * NavigationHelper.showDialog.
 */
package app.ui

import android.content.Context
import android.content.DialogInterface
import android.app.AlertDialog
import app.ui.navigation.NavigationHelper

/** The app's alert dialogs. */
object DialogHelper {
    /**
     * The dialog is always cancelable, and when positiveText is empty NavigationHelper still shows
     * an OK button.
     */
    @JvmStatic
    fun showDialog(
        context: Context?, title: CharSequence?, message: CharSequence?, positiveText: CharSequence?,
        positive: DialogInterface.OnClickListener?, negativeText: CharSequence?,
        negative: DialogInterface.OnClickListener?, onCancel: DialogInterface.OnCancelListener?
    ): AlertDialog = NavigationHelper.showDialog(context, title, message, positiveText, positive, negativeText, negative, onCancel)
}
