package app.core.module.promotion.ui.detail

import android.app.Activity
import android.view.View

/** The up button of the promotion rule page: back to the promotion page it was opened from. */
class PromotionDetailInfoNavigationAction(private val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View) {
        activity.finish()
    }
}
