package app.config;

import app.core.base.config.ThemeType;
import app.core.base.config.currency.CurrencyInfo;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The shop's settings that ship with the app (app/config/app_settings.properties on the class
 * path): shop id, the back-end hosts, feature flags, the currency list, the theme type and the
 * AES values of the server cipher. When the system property {@code torlanix.host} is set
 * (host:port), every host points at it instead.
 */
public final class AppSettings {

    public static final String HOST_PROPERTY = "torlanix.host";

    public static final AppSettings INSTANCE = new AppSettings();
    public static final AppSettings instance = INSTANCE;

    private final Properties values = new Properties();

    public static final Lazy<Object> ecouponServerHost = new HostSetting("host.ecoupon");
    public static final Lazy<Object> trackDomain = new HostSetting("host.track");
    public static final Lazy<Object> cmsServerHost = new HostSetting("host.cms");
    public static final Lazy<Object> graphQLHost = new HostSetting("host.graphQL");
    public static final Lazy<Object> aesKey = LazyKt.lazy(() -> INSTANCE.bytes("aes.key"));
    public static final Lazy<Object> aesIv = LazyKt.lazy(() -> INSTANCE.bytes("aes.iv"));
    public static final Lazy<Object> aesFallback = LazyKt.lazy(() -> INSTANCE.bytes("aes.fallback"));
    public static final Lazy<Object> enableDataDroidLog = LazyKt.lazy(() -> INSTANCE.flag("enableDataDroidLog"));
    public static final Lazy<Object> sslDisabled = LazyKt.lazy(() -> INSTANCE.flag("sslDisabled"));
    public static final Lazy<Object> overrideHostNameVerify = LazyKt.lazy(() -> INSTANCE.flag("overrideHostNameVerify"));
    public static final Lazy<Object> trackingEnabled = LazyKt.lazy(() -> INSTANCE.flag("trackingEnabled"));
    public static final Lazy<Object> configStoreFlag = LazyKt.lazy(() -> INSTANCE.flag("configStoreFlag"));
    public static final Lazy<Object> cacheManagerSize = LazyKt.lazy(() -> Integer.parseInt(INSTANCE.value("cacheManagerSize")));
    /** The checkout's web step opens in the promotion fragment (else the plain checkout web fragment). */
    public static boolean enablePromotions = Boolean.parseBoolean(INSTANCE.value("enablePromotions"));
    public static final Lazy<Object> enableGuestCheckout = LazyKt.lazy(() -> INSTANCE.flag("enableGuestCheckout"));

    private Map<String, CurrencyInfo> currencyInfoMap;

    /** The shop id of the settings. */
    public final int shopId;

    private AppSettings() {
        try (InputStream in = AppSettings.class.getResourceAsStream("/app/config/app_settings.properties")) {
            if (in != null) {
                values.load(in);
            }
        } catch (IOException e) {
            throw new IllegalStateException("app settings cannot be read", e);
        }
        shopId = Integer.parseInt(value("shop.id"));
    }

    /** The member source the cart rows report. */
    public int getMemberSource() {
        return Integer.parseInt(value("cart.memberSource"));
    }

    /** The quantity a sale page goes into the cart with. */
    public int getDefaultQuantity() {
        return Integer.parseInt(value("cart.defaultQuantity"));
    }

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    public String value(String key) {
        return values.getProperty(key, "");
    }

    /** The host of a setting, or the stand-in back end's host:port when torlanix.host is set. */
    public String host(String key) {
        String override = System.getProperty(HOST_PROPERTY);
        return override != null && !override.isEmpty() ? override : value(key);
    }

    private Boolean flag(String key) {
        return Boolean.valueOf(value(key));
    }

    private byte[] bytes(String key) {
        return value(key).getBytes(StandardCharsets.UTF_8);
    }

    /** A shop feature (feature.NAME in the settings); on unless set to false. */
    public boolean isFeatureEnabled(Object key) {
        return !"false".equals(value("feature." + key));
    }

    /** Store coupons (feature.Coupon); on unless set to false. */
    public boolean isCouponEnabled() {
        return isFeatureEnabled("Coupon");
    }

    /** A host setting, read on each use so the torlanix.host setting applies whenever it is set. */
    private static final class HostSetting implements Lazy<Object> {
        private final String key;

        HostSetting(String key) {
            this.key = key;
        }

        @Override
        public Object getValue() {
            return INSTANCE.host(key);
        }

        @Override
        public boolean isInitialized() {
            return true;
        }
    }

    /** The pay app of this pay type ("payment.<type>=<app package>:<lowest version code>"), or null when there is none. */
    public app.config.payment.PaymentUnit findUnitByEnum(app.config.payment.PaymentType type) {
        String[] unit = value("payment." + type.name()).split(":");
        return unit.length == 2 ? new app.config.payment.PaymentUnit(unit[0], Integer.parseInt(unit[1])) : null;
    }

    public int getShopId() {
        return shopId;
    }

    /** The shop id again: the callers of this name pass it wherever the back end asks for the shop id. */
    public int getMaxItemCount() {
        return shopId;
    }

    /** The shop's market (its country alias, e.g. TW); the login screen picks that country's phone code first. */
    public String getShopDisplayName() {
        return value("currency.default");
    }

    /** The shop's store host that share links use; empty when the shop has none. */
    public String getStoreCdnUrl() {
        return value("storeCdnUrl");
    }

    /** The shop's web site host, which share links use when there is no store host. */
    public String getCountryName() {
        return host("host.website");
    }

    public String getAppVersion() {
        return value("app.version");
    }

    public String getApiServerHostName() {
        return host("host.webApi");
    }

    public String getApi2ServerHostName() {
        return host("host.api2");
    }

    public String getAppDomainServer() {
        return host("host.appDomain");
    }

    public String getCdnServerHostName() {
        return host("host.cdn");
    }

    public String getAppCdnServer() {
        return host("host.appCdn");
    }

    public String getWebServerHostName() {
        return host("host.website");
    }

    public boolean isStethoEnabled() {
        return flag("stethoEnabled");
    }

    public boolean isApi2Enabled() {
        return flag("api2Enabled");
    }

    public ThemeType getThemeType() {
        return ThemeType.valueOf(value("theme.type"));
    }

    /** The key of the shop's own market, used when the device's region has no currency. */
    public String getDefaultCurrencyKey() {
        return value("currency.default");
    }

    /** The shipped currency list, keyed by CurrencyInfo.key. */
    public synchronized Map getCurrencyInfoMap() {
        if (currencyInfoMap == null) {
            List<CurrencyInfo> list = new Gson().fromJson(value("currency.list"), new ItemListTypeToken().getType());
            Map<String, CurrencyInfo> map = new LinkedHashMap<>();
            for (CurrencyInfo info : list) {
                map.put(info.key, info);
            }
            currencyInfoMap = map;
        }
        return currencyInfoMap;
    }

    public boolean isCouponsEnabled() {
        return isCouponEnabled();
    }

    /** The settings the trackers read (EventTracker calls them through AppSettings.Companion). */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /** The currency code the trackers send with prices. */
        public String getAccentColor() {
            return INSTANCE.value("analytics.currency");
        }

        /** The shop's layout template, which gives the screen names of the home page. */
        public app.core.config.LayoutTheme getUnitSettings() {
            return app.core.config.LayoutTheme.valueOf(INSTANCE.value("analytics.layoutTheme"));
        }

        public int getMaxItemCount() {
            return INSTANCE.getMaxItemCount();
        }

        /** Whether uncaught exceptions are reported through the trackers. */
        public boolean getTaiwanLocale() {
            return INSTANCE.flag("analytics.reportExceptions");
        }

        public String getCrashReportUrl() {
            return INSTANCE.value("analytics.crashReportUrl");
        }

        /** The app tracker's tracking id: the shop id. */
        public String getShopId() {
            return String.valueOf(INSTANCE.shopId);
        }

        /** The global tracker's tracking id. */
        public String getAnalyticsKey() {
            return INSTANCE.value("analytics.key");
        }

        /** Whether the trackers sample events (at getTaxRate percent). */
        public boolean getShowPrices() {
            return INSTANCE.flag("analytics.sampling");
        }

        public double getTaxRate() {
            return Double.parseDouble(INSTANCE.value("analytics.sampleRate"));
        }
    }

    /** The hosts the app may redirect to (the config list start-up loads); null until loaded. */
    public static java.util.List<String> redirectWhitelist;

    /** Whether the shop checks orders for fraud (the app profile start-up loads). */
    public static boolean isAntiFraud;

    /** The remote config's font settings, made on first use. */
    public static final Lazy<Object> fontSettingsLazy = LazyKt.lazy(FontSettings::new);

    /** The official shop URL settings (kept in the app's preferences). */
    public OfficialUrlSettings getOfficialUrlSettings() {
        return new OfficialUrlSettings(app.startup.AppContextHolder.context);
    }

    /** The Facebook fan page settings (kept in the app's preferences). */
    public FbFanPageSettings getFbFanPageSettings() {
        return new FbFanPageSettings(app.startup.AppContextHolder.context);
    }

    /** The CDN host the app profile gives: the CDN service made after this call uses it. */
    public void setCdnDomain(String domain) {
        if (domain != null && !domain.isEmpty()) {
            app.core.server.NetworkGlobals.serverConfig.cdnServer = domain;
        }
    }

    /** The search filter's precise-search box starts checked. */
    public static boolean enableFooterLinks = Boolean.parseBoolean(INSTANCE.value("enableFooterLinks"));

    /** The sale page is asked for in the shop's default layout (the legacy sale page call's flag). */
    public static boolean isDefaultLayoutMode = Boolean.parseBoolean(INSTANCE.value("isDefaultLayoutMode"));

    /** The shop the coupon calls name. */
    public int getIntSetting() {
        return getShopId();
    }

    /** Debug builds show the login's anti-fraud notice (debugModeEnabled in the settings; off unless true). */
    public static final boolean isDebugModeEnabled = INSTANCE.flag("debugModeEnabled");

    /** The app's version name (as getAppVersion). */
    public String getVersionName() {
        return getAppVersion();
    }

    /** The app's language (the first of language.list, e.g. "zh-TW"). */
    public String getLocaleName() {
        return value("language.list").split(",")[0].trim();
    }

    /** The host of the app's CDN, where the app's own files (images, the APK of a non-Google-Play build) lie. */
    public String getImageBaseUrl() {
        return host("host.appCdn");
    }

    /** The app's package name (its FileProvider authority is this name + ".provider"). */
    public String getShopName() {
        return app.startup.AppContextHolder.context.getPackageName();
    }

    /** The web site's cart page (PXPay's credit card choice goes on there). */
    public static final Lazy<Object> cartUrl = new UrlSetting("/V2/ShoppingCart");
    /** The web site's checkout page (PXPay's member card choice goes on there). */
    public static final Lazy<Object> checkoutUrl = new UrlSetting("/V2/Checkout/Pay");

    /** A page of the shop's web site, read on each use like the hosts. */
    private static final class UrlSetting implements Lazy<Object> {
        private final String path;

        UrlSetting(String path) {
            this.path = path;
        }

        @Override
        public Object getValue() {
            return "https://" + INSTANCE.getWebServerHostName() + path;
        }

        @Override
        public boolean isInitialized() {
            return true;
        }
    }

    /** The version of the web API's answers the app reads (asked for with promotion and sale page calls). */
    public String getApiVersion() {
        return value("api.version");
    }
}
