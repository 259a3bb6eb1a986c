/*
 * Merges the login status, the welcome page query response and the remote config into one
 * WelcomeComposeData, and serves as the zip function of WelcomePageLoader. Each part of the
 * response is read through the same nullable cast chain, so a response without data still yields a
 * complete object built from defaults. The member-module and location-member flags fall back to
 * values stored in MemberSettings. The other flags fall back to false, and the strings fall back
 * to empty.
 */
package app.startup

import app.config.MemberSettings
import app.startup.AppContextHolder as TorlaNixApp
import app.salepage.bff.raw.RawValue
import app.welcome.model.AppProfile
import app.welcome.model.CmsState
import app.welcome.model.LoginMemberStatus
import app.welcome.model.RemoteConfigWelcomePageData
import app.welcome.model.ShopContract
import app.welcome.model.ShopContractSetting
import app.welcome.model.ShopStaticSetting
import app.welcome.model.WelcomeComposeData
import com.apollographql.apollo.api.Response
import com.torlanix.graphql.api.welcomePage.Android_welcomePageApiQuery
import io.reactivex.functions.Function3

object WelcomePageCombiner : Function3<String, Response<*>, RemoteConfigWelcomePageData, WelcomeComposeData> {
    override fun apply(
        loginStatus: String,
        welcomePageApiData: Response<*>,
        remoteConfig: RemoteConfigWelcomePageData
    ): WelcomeComposeData {
        // An empty loginStatus, which the loader passes when mobile auth is off, is wrapped
        // unchanged.
        val loginMemberStatus = LoginMemberStatus(loginStatus)

        val appProfile = AppProfile()
        (welcomePageApiData.data as Android_welcomePageApiQuery.Data?)?.appState?.mobileAppSettings
            .let {
                appProfile.cdnDomain = it?.cdnDomain.orEmpty()
                appProfile.isOfficialUrlAvailable = it?.officialShopAvailable ?: false
                appProfile.officialUrl = it?.officialShopDomain.orEmpty()
                appProfile.mobileDomain = it?.mobileDomain.orEmpty()
                appProfile.isFbFanPageWebView = it?.isFBFanPageWebView ?: false
                appProfile.isAntiFraud = it?.isAntiFraud ?: false
            }

        val shopContract = ShopContract()
        (welcomePageApiData.data as Android_welcomePageApiQuery.Data?)?.welcomePage?.shopContract?.isMemberModule
            .let {
                // When the server sends no value, the locally stored setting is used instead of a
                // fixed default.
                shopContract.memberModule = it
                    ?: MemberSettings.getInstance(TorlaNixApp.appContext).memberModule
            }

        (welcomePageApiData.data as Android_welcomePageApiQuery.Data?)?.welcomePage?.shopContract?.isLocationMember
            .let {
                shopContract.locationMember = it
                    ?: MemberSettings.getInstance(TorlaNixApp.appContext).locationMember
            }

        val contractSetting = ShopContractSetting()
        (welcomePageApiData.data as Android_welcomePageApiQuery.Data?)
            ?.welcomePage
            ?.shopContractSetting
            ?.isCRMEnabled
            .let {
                contractSetting.isCrmEnable = it ?: false
            }

        // The third-party auth flag is passed through as nullable, while the SSO flag defaults to
        // false.
        val shopStaticSetting = ShopStaticSetting(
            (welcomePageApiData.data as Android_welcomePageApiQuery.Data?)?.welcomePage?.shopStaticSetting?.isThirdPartyBasedAuthEnabled,
            (welcomePageApiData.data as Android_welcomePageApiQuery.Data?)?.welcomePage?.shopStaticSetting?.isThirdPartyAppSSOEnabled
                ?: false,
        )

        val cmsState: CmsState =
            (welcomePageApiData.data as Android_welcomePageApiQuery.Data?)?.appState?.cmsState.let { cmsState: Android_welcomePageApiQuery.CmsState? ->
                CmsState().apply {
                    // The result flag defaults to false, and missing theme or style data becomes
                    // an empty HashMap.
                    state = cmsState?.result ?: false
                    // The raw values are turned into maps by a round trip through JSON
                    themeColorInfo =
                        cmsState?.themeColorInfo?.let {
                            // Serializing raw with Gson and parsing it back as a Map turns
                            // whatever structure raw holds into plain nested maps and lists.
                            RawValue.gson.fromJson(RawValue.gson.toJson(it.raw), Map::class.java) as Map<String?, Any?>
                        } ?: hashMapOf()
                    globalStyleData =
                        cmsState?.globalStyleData?.let {
                            RawValue.gson.fromJson(RawValue.gson.toJson(it.raw), Map::class.java) as Map<String?, Any?>
                        } ?: hashMapOf()
                }
            }

        val welcomeComposeData = WelcomeComposeData(
            shopContract,
            loginMemberStatus,
            appProfile,
            contractSetting,
            shopStaticSetting,
            cmsState,
            remoteConfig
        )

        return welcomeComposeData
    }

}
