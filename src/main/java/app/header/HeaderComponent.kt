package app.header

/**
 * The member header of the app: the signed-in member's state that the login, coupon and tracking
 * code read (MemberLoginManager keeps it).
 */
interface HeaderComponent {
    val countryCode: String
    val isLoggedIn: Boolean
    fun logout()
    fun getCellPhone(): String
    fun getLastLoginVersion(): String
    fun saveLastLoginVersion()
    fun notifyUserLoggedIn()
    fun getLoginActivityClass(): Class<*>
    fun getVerifyFragmentClass(): Class<*>
    fun isRegistered(): Boolean
    fun isLoginPending(): Boolean
    fun isAutoLogin(): Boolean
}
