package app.core.module.promotion.ui.detail

import android.app.Activity
import android.view.View

/** The up button of a promotion's pages: back to the page (the promotion page, the cart) it was opened from. */
class PromotionDetailInfoNavigationAction(private val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
