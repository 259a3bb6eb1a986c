package app.promotion.cart

import android.content.DialogInterface

/** The cancel button of the basket item's delete-or-move question: the item stays. */
object CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
