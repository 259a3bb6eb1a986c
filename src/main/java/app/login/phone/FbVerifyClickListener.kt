/*
 * On a tap of the next button, logs a tracking event, hides the phone keyboard, then asks the
 * input presenter to validate the entered phone.
 */
package app.login.phone

import android.view.View
import app.login.R
import app.login.manager.LoginTracker

class FbVerifyClickListener(private val fragment: FbPhoneInputFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        LoginTracker.getInstance().trackEvent(fragment.getString(R.string.ga_event_category_login_reg), fragment.getString(R.string.ga_event_action_btn), fragment.getString(R.string.ga_label_fb_verify_cellphone))
        fragment.mPhoneNumberInputMvpView.hideKeyboard()
        FbPhoneInputFragment.getInputPresenter(fragment).validatePhone()
    }
}
