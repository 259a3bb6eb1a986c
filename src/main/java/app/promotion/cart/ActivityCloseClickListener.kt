/*
 * Dialog button handler that, whichever button is pressed, sends the host fragment's activity to
 * the main activity through NavigationHelper.
 */
package app.promotion.cart

import android.content.DialogInterface
import app.ui.navigation.NavigationHelper

class ActivityCloseClickListener(private val fragment: PromotionDetailFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        NavigationHelper.openMainActivityTop(fragment.requireActivity())
    }
}
