package app.core.setting

import android.content.Context
import helper.LoginHelper

/** Where the e-mail notification setting comes from: the signed-in member and the chosen language. */
class LanguageDataSource(val context: Context?, val languageStore: LanguageStore) {
    fun isMember(): Boolean = LoginHelper.isLoggedIn()

    fun getLanguage(): String = languageStore.currentLanguage
}
