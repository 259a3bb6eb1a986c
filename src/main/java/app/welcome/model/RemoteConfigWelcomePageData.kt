/*
 * Welcome page remote-config flag for a fixed brand identity, default false.
 */
package app.welcome.model

data class RemoteConfigWelcomePageData(
    val isBrandIdentityFixed: Boolean = false
)
