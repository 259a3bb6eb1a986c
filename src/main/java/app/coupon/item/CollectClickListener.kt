/*
 * Handles a collect tap: a logged-out user in the COLLECT state gets the fragment's login dialog,
 * and otherwise the presenter's collect runs.
 */
package app.coupon.item

import android.view.View
import helper.LoginHelper

class CollectClickListener(
    private val fragment: CouponProductFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (!LoginHelper.isLoggedIn() && fragment.buttonState == ButtonState.COLLECT) {
            // If loginDialog is null, nothing is shown and collect is still skipped.
            fragment.loginDialog?.show()
            return
        }

        fragment.presenter.collect()
    }
}
