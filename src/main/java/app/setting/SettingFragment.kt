/*
 * Builds the settings screen from setting_layout, fills its version line and makes the e-mail
 * language row open the language-switch fragment.
 */
package app.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.base.BaseFragment
import app.config.AppSettings
import app.router.FragmentRouter
import com.torlanix.R
import e.a.notifylang.SwitchLangFragment

/** The app's settings: the notification e-mail language, and the app's version. */
class SettingFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        val view = inflater.inflate(R.layout.setting_layout, container, false)
        // The version from AppSettings is substituted into the setting_version format string.
        view.findViewById<TextView>(R.id.setting_version).text = getString(R.string.setting_version, AppSettings.instance.appVersion)
        view.findViewById<View>(R.id.setting_email_language).setOnClickListener {
            FragmentRouter.create(SwitchLangFragment::class.java).open(context)
        }
        return view
    }
}
