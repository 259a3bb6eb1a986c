/*
 * On a tap, logs an analytics event and hides the keyboard. If the verify board is hidden, it also
 * slides the board into view and hides the not-received text.
 */
package app.login.model

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import app.ui.navigation.NavigationHelper
import com.torlanix.R

class NotReceiveSmsClickListener(val fragment: LoginChecksumFragment, val view: View) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.analyticsTracker.trackEvent(
            fragment.getString(R.string.ga_event_category_login_reg),
            fragment.getString(R.string.ga_event_action_btn),
            fragment.getString(R.string.ga_label_not_receive_sms)
        )
        NavigationHelper.hideKeyboard(fragment.mActivity, fragment.checksumInput)
        if (fragment.verifyBoard.visibility == View.GONE) {
            // Moves from the height of the constructor's view, not the tapped one, up to minus the
            // board's height.
            val anim = ObjectAnimator.ofFloat(fragment.verifyBoard, "translationY", this.view.height.toFloat(),
                    (-fragment.verifyBoard.height).toFloat())
            anim.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    // The board turns visible only when movement begins, so it never appears
                    // unmoved.
                    fragment.verifyBoard.visibility = View.VISIBLE
                }
            })
            anim.interpolator = DecelerateInterpolator()
            anim.duration = 550L
            anim.start()
            // INVISIBLE keeps the text's layout space. Later taps, with the board shown, only
            // track and hide the keyboard.
            fragment.noReceiveSmsText.visibility = View.INVISIBLE
        }
    }
}
