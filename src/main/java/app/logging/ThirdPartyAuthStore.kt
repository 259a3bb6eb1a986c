/*
 * Keeps two third-party sign-in flags, each reading false until written, in a private preference
 * file reached through one shared instance.
 */
package app.logging

import android.content.Context
import android.content.SharedPreferences
import e.a.prefs.PreferenceProperty

class ThirdPartyAuthStore private constructor(context: Context) {

    companion object {
        private var instance: ThirdPartyAuthStore? = null

        /**
         * The instance is checked before the lock and again inside it, so only the first caller
         * builds it. That caller's context opens the preference file, and contexts passed in later
         * calls are ignored.
         */
        fun getInstance(context: Context): ThirdPartyAuthStore {
            return instance ?: synchronized(this) {
                instance ?: ThirdPartyAuthStore(context).also { instance = it }
            }
        }
    }

    private val prefs: SharedPreferences by
    lazy { context.getSharedPreferences("com.torlanix.thirdparty.auth", Context.MODE_PRIVATE) }

    /**
     * 是否啟用
     * */
    var isThirdPartyAuthEnable: Boolean by PreferenceProperty(
        prefs, "com.torlanix.thirdparty.auth.isThirdPartyAuthEnable", false
    )

    /**
     * 是否使用第三方登入
     * */
    var isUseThirdPartyLogin: Boolean by PreferenceProperty(
        prefs, "com.torlanix.thirdparty.auth.isUseThirdPartyLogin", false
    )

}
