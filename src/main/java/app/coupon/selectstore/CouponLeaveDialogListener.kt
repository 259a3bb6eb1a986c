package app.coupon.selectstore

import android.content.DialogInterface

/**
 * "Continue" in the leave dialog: the member stays on the store page.
 */
object CouponLeaveDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
