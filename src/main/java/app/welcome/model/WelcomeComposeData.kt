/*
 * Bundles the welcome page's setting models; every part is nullable and reassignable, so callers
 * must handle any missing one.
 */
package app.welcome.model

data class WelcomeComposeData(
    var shopContract: ShopContract?,
    var loginMemberStatus: LoginMemberStatus?,
    var appProfile: AppProfile?,
    var shopContractSetting: ShopContractSetting?,
    var shopStaticSetting: ShopStaticSetting?,
    var cmsState: CmsState?,
    var remoteConfig: RemoteConfigWelcomePageData?
)
