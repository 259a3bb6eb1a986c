/*
 * Answers the header component's login queries from SharedPreferences stores and the auth cookie,
 * and performs logout. Logout wipes member data from each store, the WebView cookies and the
 * Facebook SDK in turn. It then rebuilds the app's member status and posts a side bar badge event.
 * The three stores are created once from the application context when the manager is built.
 */
package app.login

import android.content.Context
import android.webkit.CookieManager
import com.facebook.login.LoginManager
import app.startup.AppPreferences
import com.torlanix.TorlaNixApp
import com.torlanix.event.SideBarMemberZoneBadgeEvent
import com.torlanix.module.login.LoginMainActivity
import app.cache.CacheStore
import app.cache.CountRepository
import app.util.CommonUtils
import app.config.AppSettings
import app.config.SettingsEnum
import app.util.DeviceInfo
import app.download.time.TimeUtils
import app.facebook.FbComponent
import app.header.HeaderComponent
import app.login.model.LoginChecksumFragment as LoginVerifyFragment
import app.login.manager.LoginState
import app.login.storage.LoginPreferences
import app.startup.core.storage.cookie.CookieStorage as TorlaNixCookieStore
import app.storage.preference.PreferenceStore
import de.greenrobot.event.EventBus
import vip.member.RegistrationSettings
import java.io.File

class MemberLoginManager(
    val fbComponent: FbComponent
) : HeaderComponent {

    val cookieStore: TorlaNixCookieStore = TorlaNixCookieStore.from(TorlaNixApp.appContext)

    val preferenceStore: PreferenceStore =
        PreferenceStore(TorlaNixApp.appContext)

    val loginPreferences: LoginPreferences =
        LoginPreferences(TorlaNixApp.appContext)

    /**
     * Falls back to "886" when nothing is stored. Logout removes the key, so this returns "886"
     * afterwards.
     */
    override val countryCode: String
        get() = loginPreferences.prefs.getString("com.torlanix.country.code", "886") ?: "886"

    override val isLoggedIn: Boolean
        get() = cookieStore.getAuthCookie() != null

    override fun logout() {
        val editor = preferenceStore.prefs.edit()
        editor.remove("com.login.member.typedef")
        editor.remove("com.login.member.fullname")
        editor.remove("com.login.member.gender")
        editor.remove("com.login.member.barcode")
        editor.remove("com.login.member.barcodetype")
        editor.apply()

        val appPreferences = AppPreferences()
        // The card id lives in another store whose prefs may not be loaded yet, so they are
        // initialised before the edit.
        if (appPreferences.prefs == null) {
            appPreferences.initPreferences()
        }
        appPreferences.prefs.edit().remove("com.login.member.member.cardid").apply()

        // postValue hands the zero to LiveData observers on the main thread, so this may run from
        // any thread.
        CountRepository.count.postValue(0)
        val cacheStore = CacheStore(TorlaNixApp.appContext)
        cacheStore.prefs.edit().clear().apply()
        cacheStore.notifyCleared()

        // commit writes synchronously, so the stored auth cookie is gone from disk before the
        // WebView cookies are overwritten below.
        cookieStore.prefs.edit().remove("com.torlanix.cookie.auth").commit()
        // Both the app and web cookie URLs get an empty AUTH value with the expiry from
        // getExpiredDateString.
        CookieManager.getInstance().setCookie(
            DeviceInfo.getCookieUrl(),
            "AUTH" + "=; expires=" + TimeUtils.getExpiredDateString()
        )
        CookieManager.getInstance().setCookie(
            DeviceInfo.getWebCookieUrl(),
            "AUTH" + "=; expires=" + TimeUtils.getExpiredDateString()
        )
        RegistrationSettings.isRegistering = false
        RegistrationSettings.isRegisterCompleted = false
        RegistrationSettings.registerData = null

        loginPreferences.prefs.edit().remove("torlaNixCellPhone").commit()
        loginPreferences.prefs.edit().remove("com.torlanix.country.code").commit()

        // The setting is reset only when a login flow exists. The flow is cast to LoginFlowImpl,
        // and that cast throws for any other type.
        val loginFlow = LoginState.getInstance().loginFlow
        if (loginFlow != null) {
            (loginFlow as LoginFlowImpl).controller.lastManualLoginInfo.putSettingsEnum(SettingsEnum.None)
        }

        // Reset FB SDK local status
        fbComponent.facebookLoginHelper!!
        LoginManager.getInstance().logOut()

        val sp =
            TorlaNixApp.appContext.getSharedPreferences("com.torlanix.memberzone.v2.memberzonedatasaver.memberzonedata", Context.MODE_PRIVATE)
        sp.edit().clear().apply()

        // delete returns false when the image is missing, and that result is ignored.
        val imageDir = TorlaNixApp.appContext.getDir("imageDir", Context.MODE_PRIVATE)
        val membercardPng = File(imageDir, "membercard.png")
        membercardPng.delete()

        AppComponent.getInstance()!!
        // Member status is rebuilt and the badge event posted only after every store above is
        // cleared.
        TorlaNixApp.instance!!.memberStatus = CommonUtils.buildMemberStatus(TorlaNixApp.settings)
        EventBus.getDefault().post(SideBarMemberZoneBadgeEvent())
    }

    override fun getCellPhone(): String =
        loginPreferences.prefs.getString("torlaNixCellPhone", "") ?: ""

    /**
     * Strips every "v" from the stored version, so "v1.2" becomes "1.2". With nothing stored, or
     * if the read throws, it returns "0".
     */
    override fun getLastLoginVersion(): String {
        var currentVersion = "0"
        try {
            currentVersion = loginPreferences.prefs.getString("com.torlanix.module.login.last.login.version", "0") ?: "0"
            currentVersion = currentVersion.replace("v", "")
        } catch (e: Exception) {
            // Do nothing
        }
        return currentVersion
    }

    /**
     * Writes synchronously to the key that getLastLoginVersion reads back.
     */
    override fun saveLastLoginVersion() {
        val version = AppSettings.instance.getAppVersion()
        loginPreferences.prefs.edit().putString("com.torlanix.module.login.last.login.version", version).commit()
    }

    override fun notifyUserLoggedIn() {
        // Posts a bare String, so only EventBus subscribers taking a String parameter receive it.
        EventBus.getDefault().post("onUserLoggedIn")
    }

    override fun getLoginActivityClass(): Class<*> = LoginMainActivity::class.java

    override fun getVerifyFragmentClass(): Class<*> = LoginVerifyFragment::class.java

    override fun isRegistered(): Boolean = loginPreferences.isFacebookLogin

    override fun isLoginPending(): Boolean = loginPreferences.isTorlanixLogin

    override fun isAutoLogin(): Boolean = loginPreferences.isThirdPartyLogin
}
