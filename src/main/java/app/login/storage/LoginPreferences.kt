/*
 * Persists the login mode as an Int in a private SharedPreferences file. loginType maps the stored
 * number back to a LoginMode, and each is-flag compares that mode's value with one specific mode.
 */
package app.login.storage

import android.content.Context
import android.content.SharedPreferences
import app.config.LoginMode

class LoginPreferences(
    context: Context
) {

    companion object {
        private const val KEY_LOGIN_TYPE = "com.torlanix.login.loginType"
    }

    val prefs: SharedPreferences = context.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE)

    val loginType: LoginMode
        get() {
            // A missing key, or a stored number matching none of Facebook, Torlanix or ThirdParty,
            // yields LoginMode.None.
            return if (prefs.contains(KEY_LOGIN_TYPE)) {
                when (prefs.getInt(KEY_LOGIN_TYPE, LoginMode.None.value)) {
                    LoginMode.Facebook.value -> LoginMode.Facebook
                    LoginMode.Torlanix.value -> LoginMode.Torlanix
                    LoginMode.ThirdParty.value -> LoginMode.ThirdParty
                    else -> LoginMode.None
                }
            } else {
                LoginMode.None
            }
        }

    val isFacebookLogin : Boolean
    get() = loginType.value == LoginMode.Facebook.value

    val isTorlanixLogin : Boolean
        get() = loginType.value == LoginMode.Torlanix.value

    val isThirdPartyLogin : Boolean
        get() = loginType.value == LoginMode.ThirdParty.value

    fun setLoginType(loginType: LoginMode) {
        // commit() writes synchronously on the calling thread, so the value is persisted by the
        // time setLoginType returns.
        prefs.edit().putInt(KEY_LOGIN_TYPE, loginType.value).commit()
    }
}
