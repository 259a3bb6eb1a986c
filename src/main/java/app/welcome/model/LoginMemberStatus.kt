/*
 * Wraps a nullable member login status string, with no default.
 */
package app.welcome.model

data class LoginMemberStatus(
    var status: String?
)
