package app.promotion.cart

import android.content.DialogInterface

/** Closes a question of the promotion page (member tier, basket item) and leaves things as they are. */
object DismissDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
