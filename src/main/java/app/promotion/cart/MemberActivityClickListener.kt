package app.promotion.cart

import android.content.DialogInterface

/** The guest's note about a member promotion: it closes, the basket's log-in prompt stays. */
object MemberActivityClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }
}
