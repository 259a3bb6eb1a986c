/*
 * Once the country-code presenter reports a validated country and phone, this listener shows a
 * dialog with the Facebook next-step tip. Its two buttons get PhoneRegisterDialogClickListener
 * instances, with indexes 0 and 1, bound to the fragment.
 */
package app.login.phone

import app.login.R
import e.a.a.b.login.country.CountryCodePresenter
import app.ui.navigation.NavigationHelper
import com.torlanix.data.model.login.CountryProfile
import unnamed.PhoneRegisterDialogClickListener

class FbNextTipListener(private val fragment: FbPhoneInputFragment) : CountryCodePresenter.CountryChangeListener {
    override fun onCountryValidated(profile: CountryProfile, phone: String) {
        NavigationHelper.showForgetPasswordDialog(fragment.activity, "", fragment.getString(R.string.login_fb_next_tip), PhoneRegisterDialogClickListener(0, fragment), PhoneRegisterDialogClickListener(1, fragment))
    }
}
