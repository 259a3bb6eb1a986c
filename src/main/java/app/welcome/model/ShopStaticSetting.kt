/*
 * Static shop auth settings with no defaults; only the third-party auth flag may be null.
 */
package app.welcome.model

data class ShopStaticSetting(
    val isThirdPartyBasedAuthEnabled: Boolean?,
    val isThirdPartyAppSSOEnabled: Boolean
)
