/*
 * Handles a pick in the language radio group. When the picked button's tag differs from the stored
 * language, it saves the new language, swaps in a localized app-wide context, logs a
 * select-content event, refreshes the host if it can, and opens home. Picking the language already
 * stored does nothing.
 */
package app.shop.language

import android.widget.RadioButton
import android.widget.RadioGroup
import app.shop.TorlaNixApp
import app.shop.R
import app.shop.activity.LanguageRefreshable
import app.analytics.EventTracker
import app.download.CurrencyUtils
import app.ui.navigation.NavigationHelper

internal class LanguageChangeListener(private val fragment: SwitchLanguageFragment) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // checkedId is -1 when the selection has been cleared
        if (checkedId > -1) {
            val radioButton: RadioButton = group.findViewById(checkedId)
            // The tag is the language key that SwitchLanguageFragment set on each button when it
            // built the group, so this cast depends on that setup.
            val language = radioButton.tag as String
            if (language != CurrencyUtils.getLanguage(fragment.context)) {
                CurrencyUtils.setLanguage(fragment.context, language)
                TorlaNixApp.setAppContext(CurrencyUtils.createLocalizedContext(TorlaNixApp.getAppContext().applicationContext))
                EventTracker.trackSelectContent(fragment.getString(R.string.fa_view_type_switch_language),
                    language,
                    CurrencyUtils.getCountryCode(
                        fragment.context),
                    fragment.getString(R.string.fa_view_type_switch_language))

                // Only a host context that implements LanguageRefreshable is refreshed; any other
                // host goes straight to opening home.
                val lang = fragment.context as? LanguageRefreshable
                lang?.refreshLanguage()
                NavigationHelper.openHome(fragment.context)
            }
        }
    }
}
