/*
 * Shows one radio button per available language, with the stored language checked, under a toolbar
 * with a close icon. onCreateView keeps the inflated root. onViewCreated then builds the buttons
 * from the CurrencyUtils map, tags each with its language key and attaches LanguageChangeListener.
 * onActivityCreated sets the title and the themed close icon, and onResume logs a screen view.
 * rootView must be set in onCreateView before onViewCreated reads it.
 */
package app.shop.language

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.widget.Toolbar
import app.shop.R
import app.analytics.EventTracker
import app.base.BaseFragment
import app.download.CurrencyUtils
import app.shop.core.util.theme.DrawableHelper
import app.shop.core.util.theme.FontHelper
import app.ui.navigation.ThemeUtils

internal class SwitchLanguageFragment : BaseFragment() {

    private lateinit var rootView: ViewGroup
    private lateinit var radioGroup: RadioGroup


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setActionBarTitle(getString(R.string.actionbar_title_switch_lang))

        val toolbar = activity?.findViewById<Toolbar>(R.id.toolbar)

        // The close icon is tinted with the current theme's sub theme color.
        val closeDrawable = DrawableHelper.buildIconStateDrawable(context,
            null,
            R.string.icon_common_close,
            null,
            null,
            FontHelper.getInstance()
                .getThemedColor(
                    ThemeUtils.currentTheme(),
                    R.color.default_sub_theme_color))
        toolbar?.navigationIcon = closeDrawable
        toolbar?.setNavigationOnClickListener(NavigationClickListener(this));

        setupToolbar(toolbar)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // It is kept in a lateinit field because onViewCreated finds the radio group through
        // rootView, not through the view passed to it.
        rootView = inflater.inflate(R.layout.switch_lang_fragment, container, false) as ViewGroup
        return rootView
    }

    override fun onResume() {
        super.onResume()

        EventTracker.trackView(getString(R.string.fa_view_type_switch_language), getString(R.string.actionbar_title_switch_lang), null, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        radioGroup = rootView.findViewById(R.id.switch_lang_radio_group)

        val map = CurrencyUtils.getAvailableSwitchLanguages(context)
        for (entry in map.entries) {
            val switchLangItem = (LayoutInflater.from(context).inflate(R.layout.switch_lang_radio_option, rootView,
                false) as RadioButton)
            // The value is looked up by "display" to get the visible label. The map key becomes
            // the tag that LanguageChangeListener reads back.
            switchLangItem.text = entry.value["display"]
            switchLangItem.tag = entry.key
            radioGroup.addView(switchLangItem)
            if (entry.key == CurrencyUtils.getLanguage(context)) {
                // This check runs before the listener is attached, so marking the stored language
                // here fires no change event.
                radioGroup.check(switchLangItem.id)
            }
        }
        radioGroup.setOnCheckedChangeListener(LanguageChangeListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
