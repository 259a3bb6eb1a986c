package app.promotion.cart

import android.content.DialogInterface
import app.ui.navigation.NavigationHelper

/** A member outside the promotion's tiers goes on to the shop's main screen. */
class PromotionListClickListener(private val fragment: PromotionDetailFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        NavigationHelper.openMainActivityTop(fragment.requireActivity())
    }
}
