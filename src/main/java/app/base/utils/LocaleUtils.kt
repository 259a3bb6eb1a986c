package app.base.utils

import android.content.Context
import app.config.AppSettings

/** The languages and currencies the app can switch to, from the settings it ships with. */
object LocaleUtils {
    @JvmStatic
    fun getSupportedLanguages(context: Context): List<String> =
        AppSettings.instance.value("language.list").split(',').map { it.trim() }.filter { it.isNotEmpty() }

    @JvmStatic
    fun getSupportedCurrencies(context: Context): List<String> = AppSettings.instance.currencyInfoMap.keys.map { it.toString() }
}
