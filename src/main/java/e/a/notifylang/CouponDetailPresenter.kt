package e.a.notifylang

import android.view.View

/** The toolbar's close button of the e-mail language screen: leaves it. */
internal class CouponDetailPresenter(private val fragment: SwitchLangFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.activity?.onBackPressed()
    }
}
