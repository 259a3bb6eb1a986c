package app.core.module.promotion.ui.detail

import android.app.Activity
import android.view.View

/** The up button of the promotion page opened from the cart: back to the cart it was opened from. */
class PromoteNavigationAction(private val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
