/*
 * Inflates a one-text layout and fills it with shop_intro_text, formatted with the app name and
 * the version from AppSettings.
 */
package app.shopintro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.base.BaseFragment
import app.config.AppSettings
import com.torlanix.R

/** About the shop: its name and the app's version. */
class ShopIntroFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to container.
        val view = inflater.inflate(R.layout.simple_text_layout, container, false)
        view.findViewById<TextView>(R.id.simple_text).text =
            getString(R.string.shop_intro_text, getString(R.string.app_name), AppSettings.instance.appVersion)
        return view
    }
}
