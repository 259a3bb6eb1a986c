/*
 * Builds a radio group in code with one button per supported currency and checks the button whose
 * key matches the stored one; a click stores the chosen key through CurrencyUtils.setRegion.
 */
package app.switchcurrency

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import app.base.BaseFragment
import app.base.utils.LocaleUtils
import app.config.AppSettings
import app.core.base.config.currency.CurrencyInfo
import app.download.CurrencyUtils

/** Picks the currency prices are shown in, among the shop's currencies. */
class SwitchCurrencyFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val group = RadioGroup(context)
        val current = CurrencyUtils.getCurrencyKey(context)
        LocaleUtils.getSupportedCurrencies(context).forEachIndexed { index, key ->
            val info = AppSettings.instance.currencyInfoMap[key] as CurrencyInfo
            group.addView(RadioButton(context).apply {
                // Ids run from 1 upward by list position, so the third currency gets id 3.
                id = index + 1
                text = "${info.name} (${info.code})"
                isChecked = key == current
                // The key is saved on every click, even when that currency was already selected.
                setOnClickListener { CurrencyUtils.setRegion(context, key) }
            })
        }
        return group
    }
}
