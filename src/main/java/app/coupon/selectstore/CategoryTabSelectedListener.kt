package app.coupon.selectstore

import android.content.DialogInterface

/**
 * "Leave" in the leave dialog: the store page closes.
 */
class CategoryTabSelectedListener(private val fragment: CouponSelectStoreFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.activity?.finish()
    }
}
