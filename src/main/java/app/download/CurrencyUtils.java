package app.download;

import java.util.HashMap;
import java.util.LinkedHashMap;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import java.util.Locale;
import java.util.Map;

import app.config.AppSettings;
import app.core.base.config.currency.CurrencyInfo;

/**
 * The app's language and currency. The language the user picked is stored under
 * com.torlanix.app.alien.* (default zh / TW); the currency is the shipped currency of the shop's
 * market.
 */
public final class CurrencyUtils {
    private static final String PREFS = "com.torlanix.shared.preference";
    private static final String KEY_TOGGLE = "com.torlanix.app.alien.toggle";
    private static final String KEY_LANG = "com.torlanix.app.alien.lang";
    private static final String KEY_REGION = "com.torlanix.app.alien.region";
    private static final String DEFAULT_LANGUAGE = "zh";
    private static final String DEFAULT_REGION = "TW";

    private CurrencyUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getDefaultLanguage(Context context) {
        return DEFAULT_LANGUAGE;
    }

    public static String getDefaultRegion(Context context) {
        return DEFAULT_REGION;
    }

    /** The language the user picked, or the default one. */
    public static String getLanguage(Context context) {
        SharedPreferences prefs = prefs(context);
        return prefs.getBoolean(KEY_TOGGLE, false) ? prefs.getString(KEY_LANG, DEFAULT_LANGUAGE) : DEFAULT_LANGUAGE;
    }

    public static String getRegion(Context context) {
        SharedPreferences prefs = prefs(context);
        return prefs.getBoolean(KEY_TOGGLE, false) ? prefs.getString(KEY_REGION, DEFAULT_REGION) : DEFAULT_REGION;
    }

    public static void setLanguage(Context context, String language) {
        prefs(context).edit().putBoolean(KEY_TOGGLE, true).putString(KEY_LANG, language).commit();
    }

    /** Sets the given language and region on the context's resources. */
    public static void applyLocale(Context context, String language, String region) {
        Locale locale = new Locale(language, region);
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }

    /** A context whose resources use the stored language and region. */
    public static Context createLocalizedContext(Context context) {
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(new Locale(getLanguage(context), getRegion(context)));
        return context.createConfigurationContext(configuration);
    }

    /** The base context NyApp hands to the framework on a device: localized as the user picked. */
    public static Context wrapContext(Context base) {
        return createLocalizedContext(base);
    }

    /** The key of the currency map: the user's region when the shop sells in it, else the shop's market. */
    public static String getCurrencyKey(Context context) {
        String region = getRegion(context);
        return AppSettings.INSTANCE.getCurrencyInfoMap().containsKey(region)
                ? region : AppSettings.INSTANCE.getDefaultCurrencyKey();
    }

    public static CurrencyInfo getDefaultCurrency() {
        Map map = AppSettings.INSTANCE.getCurrencyInfoMap();
        return (CurrencyInfo) map.get(AppSettings.INSTANCE.getDefaultCurrencyKey());
    }

    public static CurrencyInfo getCurrency(Context context) {
        return (CurrencyInfo) AppSettings.INSTANCE.getCurrencyInfoMap().get(getCurrencyKey(context));
    }

    public static String getCurrencyCode() {
        return getDefaultCurrency().code;
    }

    public static String getCurrencyCode(Context context) {
        return getCurrency(context).code;
    }

    public static String getSelectedCurrencyCode(Context context) {
        return getCurrencyCode(context);
    }

    public static String getCurrencyName() {
        return getDefaultCurrency().name;
    }

    /** Keeps the region the user picked, whose currency prices are then shown in. */
    public static void setRegion(Context context, String region) {
        prefs(context).edit().putBoolean(KEY_TOGGLE, true).putString(KEY_REGION, region).commit();
    }

    /**
     * The languages the user can switch the app to (language.list in the app's settings), keyed by
     * language tag, each with its "display" name in that language.
     */
    public static Map<String, Map<String, String>> getAvailableSwitchLanguages(Context context) {
        Map<String, Map<String, String>> languages = new LinkedHashMap<>();
        for (String tag : AppSettings.INSTANCE.value("language.list").split(",")) {
            if (!tag.trim().isEmpty()) {
                Locale locale = Locale.forLanguageTag(tag.trim());
                Map<String, String> entry = new HashMap<>();
                entry.put("display", locale.getDisplayName(locale));
                languages.put(locale.getLanguage(), entry);
            }
        }
        return languages;
    }

    /** The country (region) the app's prices and language are set for. */
    public static String getCountryCode(Context context) {
        return getRegion(context);
    }

    /** The languages notification e-mails can be sent in: the app's languages. */
    public static Map<String, Map<String, String>> getSwitchLanguages(Context context) {
        return getAvailableSwitchLanguages(context);
    }

    /** A language's name in that language. */
    public static String getLanguageDisplayName(Context context, String language) {
        Locale locale = Locale.forLanguageTag(language);
        return locale.getDisplayName(locale);
    }

    /** True when prices are shown in the shop's own currency (the region's currency is the default one). */
    public static boolean isEnabled(Context context) {
        return getCurrencyKey(context).equals(AppSettings.INSTANCE.getDefaultCurrencyKey());
    }
}
