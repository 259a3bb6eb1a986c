/*
 * Holds the coupon id, point cost and store chosen at confirmation, and when clicked starts the
 * fragment's offline exchange with them.
 */
package app.coupon.selectstore

import android.content.DialogInterface

class CouponStoreSelectDialogListener(
    private val fragment: CouponSelectStoreFragment,
    private val couponId: Int,
    private val pointCost: Int,
    private val outerLocationCode: String,
    private val storeName: String
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        fragment.exchangeCouponOffline(couponId, pointCost, outerLocationCode, storeName)
    }
}
