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

    public static final Lazy<Object> ecouponServerHost = LazyKt.lazy(() -> INSTANCE.host("host.ecoupon"));
    public static final Lazy<Object> trackDomain = LazyKt.lazy(() -> INSTANCE.host("host.track"));
    public static final Lazy<Object> cmsServerHost = LazyKt.lazy(() -> INSTANCE.host("host.cms"));
    public static final Lazy<Object> graphQLHost = LazyKt.lazy(() -> INSTANCE.host("host.graphQL"));
    public static final Lazy<Object> aesKey = LazyKt.lazy(() -> INSTANCE.bytes("aes.key"));
    public static final Lazy<Object> aesIv = LazyKt.lazy(() -> INSTANCE.bytes("aes.iv"));
    public static final Lazy<Object> aesFallback = LazyKt.lazy(() -> INSTANCE.bytes("aes.fallback"));
    public static final Lazy<Object> enableDataDroidLog = LazyKt.lazy(() -> INSTANCE.flag("enableDataDroidLog"));
    public static final Lazy<Object> sslDisabled = LazyKt.lazy(() -> INSTANCE.flag("sslDisabled"));
    public static final Lazy<Object> overrideHostNameVerify = LazyKt.lazy(() -> INSTANCE.flag("overrideHostNameVerify"));
    public static final Lazy<Object> trackingEnabled = LazyKt.lazy(() -> INSTANCE.flag("trackingEnabled"));
    public static final Lazy<Object> configStoreFlag = LazyKt.lazy(() -> INSTANCE.flag("configStoreFlag"));
    public static final Lazy<Object> cacheManagerSize = LazyKt.lazy(() -> Integer.parseInt(INSTANCE.value("cacheManagerSize")));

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

    public int getShopId() {
        return shopId;
    }

    /** The shop id again: the callers of this name pass it wherever the back end asks for the shop id. */
    public int getMaxItemCount() {
        return shopId;
    }

    public String getAppVersion() {
        return value("app.version");
    }

    /** The app's version name; callers send it as the app version (welcome page, member login, push token). */
    public String getPromoText() {
        return getAppVersion();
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
}
