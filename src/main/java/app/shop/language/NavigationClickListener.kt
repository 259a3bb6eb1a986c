package app.shop.language

import android.view.View

/** The toolbar's close button: leaves the language screen. */
internal class NavigationClickListener(private val fragment: SwitchLanguageFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.activity?.onBackPressed()
    }
}
