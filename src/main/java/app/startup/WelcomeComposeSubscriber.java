/*
 * Applies the combined welcome-page response in one pass: the shop contract, the member's login
 * status, the app profile with its CDN and official-URL settings, the shop contract and static
 * settings, the CMS state and the remote font config. Most parts update shared settings or
 * preferences, log to their own trace and set a loaded flag on the activity, with each duration
 * taken from the activity's startTime. checkAllTasksDone() runs last, after all the flags this
 * handler sets; on error the error is logged and the offline view shown instead.
 */
package app.startup;

import com.torlanix.WelcomePageActivity;
import com.torlanix.cms.CmsContext;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.retrofit.apiservice.CdnService;

import e.a.featureflag.FeatureFlagStore;
import app.base.utils.LocaleUtils;
import app.config.AppSettings;
import app.config.CmsConfig;
import app.config.FbFanPageSettings;
import app.config.FontSettings;
import app.config.OfficialUrlSettings;
import app.logging.ThirdPartyAuthStore;
import app.rx.observers.ApiSubscriber;
import app.download.CrashLogger;
import app.core.network.ApiServiceFactory;
import app.core.server.NetworkGlobals;
import app.welcome.model.AppProfile;
import app.welcome.model.CmsState;
import app.welcome.model.LoginMemberStatus;
import app.welcome.model.RemoteConfigWelcomePageData;
import app.welcome.model.ShopContractSetting;
import app.welcome.model.ShopStaticSetting;
import app.welcome.model.WelcomeComposeData;

import java.util.Map;

import helper.LoginHelper;

/**
 * On error, the offline view of WelcomePageActivity is shown.
 */
public class WelcomeComposeSubscriber extends ApiSubscriber {

  public final WelcomePageActivity activity;

  public WelcomeComposeSubscriber(WelcomePageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onNext(Object apiReturnCode) {
    WelcomeComposeData composeData = (WelcomeComposeData) apiReturnCode;
    WelcomePageActivity.onShopContractLoaded(activity, composeData.getShopContract());

    LoginMemberStatus loginMemberStatus = composeData.getLoginMemberStatus();
    // An exact "Logout" status from the server signs the member out locally before the member-code
    // check below reads the login state.
    if ("Logout".equals(loginMemberStatus.getStatus())) {
      AppContextHolder.instance.getMemberManager().logout();
    }

    // The CDN trace is created and registered under its flag key before any log call below, since
    // the app-profile steps write to it.
    activity.cdnTrace = new FeatureFlagStore.FlagEvent("com.torlanix.apiflaghelper.getcdnhost");
    activity.flagStore.setFlag("com.torlanix.apiflaghelper.getcdnhost", activity.cdnTrace);

    // A logged-in member without a stored member code loads it
    AppPreferences prefs = new AppPreferences();
    // Only an empty stored code triggers the load; a null code does not equal the empty string and
    // is skipped.
    if (AppContextHolder.instance.getMemberManager().isLogin() && "".equals(prefs.getMemberCode())) {
      new Thread(new MemberCodeLoader(activity)).run();
    }

    AppProfile appProfile = composeData.getAppProfile();
    activity.appProfileDuration = System.currentTimeMillis() - activity.startTime;
    activity.logDuration("ap", activity.appProfileDuration);
    String cdnDomain = appProfile.getCdnDomain();
    AppSettings.instance.setCdnDomain(cdnDomain);
    CdnService cdnService = ApiServiceFactory.createCdnService(AppContextHolder.instance.okHttpClient);
    TorlaNixApiClient.instance.cdnService = cdnService;
    activity.cdnTrace.log("cdnDomain: " + cdnDomain);

    // The three official-URL values, availability, URL and mobile domain, are each written through
    // the official-URL settings read from AppSettings.
    boolean isOfficialUrlEnabled = appProfile.isOfficialUrlAvailable();
    OfficialUrlSettings enabledSettings = AppSettings.instance.getOfficialUrlSettings();
    enabledSettings.setOfficialUrlAvailable(isOfficialUrlEnabled);

    String officialUrl = appProfile.getOfficialUrl();
    OfficialUrlSettings urlSettings = AppSettings.instance.getOfficialUrlSettings();
    urlSettings.setOfficialUrl(officialUrl);
    activity.cdnTrace.log(
        new StringBuilder("officialUrl: ").append(appProfile.getOfficialUrl()).toString());

    String mobileDomain = appProfile.getMobileDomain();
    OfficialUrlSettings domainSettings = AppSettings.instance.getOfficialUrlSettings();
    domainSettings.setMobileDomain(mobileDomain);
    activity.cdnTrace.log(
        new StringBuilder("mobileDomain: ").append(appProfile.getMobileDomain()).toString());

    boolean isFbFanPageWebView = appProfile.isFbFanPageWebView();
    FbFanPageSettings fbFanPageSettings = AppSettings.instance.getFbFanPageSettings();
    fbFanPageSettings.setWebViewPref(isFbFanPageWebView);
    activity.cdnTrace.log(new StringBuilder("isFBFanPageWebView: ")
        .append(appProfile.isFbFanPageWebView()).toString());

    AppSettings.isAntiFraud = appProfile.isAntiFraud();
    activity.cdnTrace.log(
        new StringBuilder("isAntiFraud: ").append(appProfile.isAntiFraud()).toString());
    // The app profile counts as loaded only after every profile value above has been stored.
    activity.isAppProfileLoaded = true;
    activity.cdnTrace.complete();

    activity.shopContractTrace = new FeatureFlagStore.FlagEvent(
        "com.torlanix.apiflaghelper.getshopcontractsetting");
    activity.flagStore.setFlag(
        "com.torlanix.apiflaghelper.getshopcontractsetting", activity.shopContractTrace);

    ShopContractSetting shopContractSetting = composeData.getShopContractSetting();
    activity.shopContractDuration = System.currentTimeMillis() - activity.startTime;
    activity.shopContractTrace.log(new StringBuilder("shopContractSettingData: ")
        .append(NetworkGlobals.gson.toJson(shopContractSetting, ShopContractSetting.class))
        .toString());
    activity.logDuration("scs", activity.shopContractDuration);
    activity.isShopContractLoaded = true;
    // The CRM flag is written with apply(), which saves in the background, while the other
    // preference writes here use commit(), which waits.
    AppContextHolder.context.getSharedPreferences("com.torlanix.shopapp.ShopContractSettingUtils", 0)
        .edit()
        .putBoolean("com.torlanix.shopapp.iscrmenabled", shopContractSetting.isCrmEnable())
        .apply();
    activity.shopContractTrace.complete();

    activity.staticSettingTrace =
        new FeatureFlagStore.FlagEvent("com.torlanix.apiflaghelper.getshopcontractsetting");
    activity.flagStore.setFlag(
        "com.torlanix.apiflaghelper.getshopcontractsetting", activity.staticSettingTrace);

    ShopStaticSetting shopStaticSetting = composeData.getShopStaticSetting();
    activity.staticSettingDuration = System.currentTimeMillis() - activity.startTime;
    activity.logDuration("sss", activity.staticSettingDuration);
    // The SSO flag goes to setThirdPartyAuthEnable, a different setting from the third-party login
    // flag handled below.
    boolean isLoginRequired = shopStaticSetting.isThirdPartyAppSSOEnabled();
    ThirdPartyAuthStore loginStore = ThirdPartyAuthStore.Companion.getInstance(activity);
    loginStore.setThirdPartyAuthEnable(isLoginRequired);
    // the sidebar's language row shows for a shop with more than one language
    AppContextHolder.context.getSharedPreferences("com.torlanix.shared.preference", 0).edit()
        .putBoolean("com.torlanix.app.shop.switch.lang.status", LocaleUtils.getSupportedLanguages(activity).size() > 1)
        .commit();
    Boolean isUseThirdPartyLogin = shopStaticSetting.isThirdPartyBasedAuthEnabled();
    // A null third-party login flag falls back to false, but then the static settings are not
    // marked loaded and their trace is not completed.
    if (isUseThirdPartyLogin != null) {
      boolean useThirdPartyLogin = isUseThirdPartyLogin;
      ThirdPartyAuthStore authStore = ThirdPartyAuthStore.Companion.getInstance(activity);
      authStore.setUseThirdPartyLogin(useThirdPartyLogin);
      activity.staticSettingTrace.log("isUseThirdPartyLogin: " + useThirdPartyLogin);
      activity.isStaticSettingLoaded = true;
      activity.staticSettingTrace.complete();
    } else {
      ThirdPartyAuthStore authStore = ThirdPartyAuthStore.Companion.getInstance(activity);
      authStore.setUseThirdPartyLogin(false);
    }

    CmsState cmsState = composeData.getCmsState();
    // Theme colours and global style maps are added to the CMS context before the enable state is
    // checked, so they are stored even when that state is null.
    CmsContext.getInstance().addConfig((Map) cmsState.getThemeColorInfo());
    CmsContext.getInstance().addConfig((Map) cmsState.getGlobalStyleData());
    CmsConfig cmsConfig = CmsConfig.getInstance();
    Boolean hasCms = cmsState.getState();
    // A null state is reported as a non-fatal exception and leaves both stored preferences and
    // cmsConfig.hasCms untouched; the CMS task is still marked loaded below.
    if (hasCms == null) {
      CrashLogger.getInstance().recordException(new Exception(
          "CmsConfig error, Exception: " + "CMS enable state get null"));
    } else {
      // the staff board module (CmsBoardAParser) shows with the shop's CMS
      cmsConfig.prefs.edit().putBoolean("com.torlanix.shopapp.cms.hascms", hasCms)
          .putBoolean("com.torlanix.cms.preference.ixroRixToggle", hasCms).commit();
      cmsConfig.hasCms = hasCms;
    }
    activity.cmsDuration = System.currentTimeMillis() - activity.startTime;
    activity.cmsTrace.log(new StringBuilder("cmsStatus: ")
        .append(NetworkGlobals.gson.toJson(cmsState, CmsState.class))
        .toString());
    activity.logDuration("cms", activity.cmsDuration);
    activity.isCmsLoaded = true;
    activity.cmsTrace.complete();

    RemoteConfigWelcomePageData remoteConfig = composeData.getRemoteConfig();
    FontSettings fontSettings = (FontSettings) AppSettings.fontSettingsLazy.getValue();
    // instanceof is false for null, so a missing remote config keeps whatever font config was set
    // before.
    if (remoteConfig instanceof RemoteConfigWelcomePageData) {
      fontSettings.config = remoteConfig;
    }

    // Called last so the activity sees every loaded flag set above when it checks whether start-up
    // can go on.
    activity.checkAllTasksDone();
  }

  @Override
  public void onError(Throwable e) {
    LoginHelper.logError(e);
    // None of the loaded flags are set on this path; the offline view takes over instead of the
    // task check.
    WelcomePageActivity.showOfflineView(activity);
  }
}
