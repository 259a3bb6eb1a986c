package app.header

/**
 * The member header of the app: the signed-in member's state that the login, coupon and tracking
 * code read (MemberLoginManager keeps it).
 */
interface HeaderComponent {
    val countryCode: String
    val isLoggedIn: Boolean
    fun logout()
}
