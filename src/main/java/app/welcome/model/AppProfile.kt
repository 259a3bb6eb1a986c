/*
 * App profile settings: domains, an official URL and feature flags, defaulting to empty or false.
 */
package app.welcome.model

data class AppProfile(
    var cdnDomain: String = "",
    var isOfficialUrlAvailable: Boolean = false,
    var officialUrl: String = "",
    var mobileDomain: String = "",
    var isFbFanPageWebView: Boolean = false,
    var isAntiFraud: Boolean = false
)
