package app.util

import com.google.gson.Gson
import com.google.gson.GsonBuilder

/** What the app keeps about this install: the Gson the cart code (de)serializes the stored cart with, and the ad settings the trackers read. */
object DeviceInfo {
    /** Keeps explicit nulls (a cleared selection stays in the stored cart JSON as null). */
    val gson: Gson = GsonBuilder().serializeNulls().create()

    /** The name part ("AUTH=") of the member's auth cookie, as the login client stores it. */
    @JvmStatic
    fun getPrefix(): String = "AUTH="

    /** The device's advertising settings; limitAdTracking is on when the user limited ad tracking. */
    @JvmField
    val providerHolder = AdvertisingSettings()

    class AdvertisingSettings {
        @JvmField
        var limitAdTracking = false
    }

    /** The same Gson under the name the basket uses. */
    val sGson: Gson get() = gson

    /** The URL the member's cookies are set for: the web API's host. */
    @JvmStatic
    fun getCookieUrl(): String = "https://" + app.config.AppSettings.instance.apiServerHostName

    /** The URL of the shop's web site, whose pages (the app's WebViews) share the member's cookies. */
    @JvmStatic
    fun getWebCookieUrl(): String = "https://" + app.config.AppSettings.instance.webServerHostName

    /** The shop's web site host, where the checkout pages and their cookies live. */
    @JvmStatic
    fun getPrimaryCookieDomain(): String = app.config.AppSettings.instance.webServerHostName

    /** The app domain host, whose pages the checkout also opens. */
    @JvmStatic
    fun getSecondaryCookieDomain(): String = app.config.AppSettings.instance.appDomainServer

    /** The checkout web page (the cart preloads it). */
    @JvmStatic
    fun getCheckoutUrl(): String = app.config.AppSettings.checkoutUrl.value as String
}
