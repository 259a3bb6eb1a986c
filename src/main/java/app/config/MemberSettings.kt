/*
 * Keeps two member-related boolean switches, each false by default, in the shop-contract
 * preferences file behind one shared instance. getInstance returns an existing instance without
 * locking. Otherwise it checks again inside synchronized, so two threads racing on the first call
 * build only one object.
 */
package app.config

import android.content.Context
import e.a.prefs.PreferenceProperty

class MemberSettings private constructor(context: Context) {

    private val prefsLazy = lazy(ShopContractPrefsProvider(context))

    /**
     * The delegate objects are held as internal fields, so code in the same module can use them
     * directly; the properties below delegate to these same objects.
     */
    internal val locationMemberPref = PreferenceProperty(prefsLazy.value, LOCATION_MEMBER_PREF, false)
    internal val memberModulePref = PreferenceProperty(prefsLazy.value, MEMBER_MODULE_PREF, false)
    var locationMember: Boolean by locationMemberPref
    var memberModule: Boolean by memberModulePref

    companion object {
        private var instance: MemberSettings? = null

        fun getInstance(context: Context): MemberSettings =
                instance ?: synchronized(this) {
                    instance ?: MemberSettings(context).apply { instance = this }
                }

        private const val LOCATION_MEMBER_PREF = "com.torlanix.shareprefs.locationmember"
        private const val MEMBER_MODULE_PREF = "com.torlanix.shareprefs.membermodule"
    }

}
