package app.promotion.cart

import android.content.DialogInterface

/** Closes the member-tier question; the member stays on the promotion page. */
object DismissDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
