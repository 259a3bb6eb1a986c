package app.base.config

import app.base.config.feature.ShopFeature
import app.config.AppSettings

/** The shop's configuration as the sidebar reads it, from the settings that ship with the app. */
object AppConfig {

    /** The sidebar's sections in order (sidebar.sections, comma-separated). */
    val sidebarSectionOrder: List<String>
        get() = AppSettings.instance.value("sidebar.sections").split(',').map { it.trim() }.filter { it.isNotEmpty() }

    class FeatureSetting(val value: String?)

    fun getShopId(): Int = AppSettings.instance.shopId

    fun isFeatureOn(feature: ShopFeature): Boolean = AppSettings.instance.isFeatureEnabled(feature.name)

    /** The feature's value (feature.NAME.value), e.g. the fan page's name. */
    fun getFeatureSetting(feature: ShopFeature): FeatureSetting? =
        AppSettings.instance.value("feature.${feature.name}.value").takeIf { it.isNotEmpty() }?.let { FeatureSetting(it) }

    fun isFacebookPageOpenByWeb(): Boolean = AppSettings.instance.value("feature.FacebookPage.openByWeb") != "false"

    fun isCouponListEnabled(): Boolean = AppSettings.instance.isCouponEnabled()

    fun isPhysicalStoreEnabled(): Boolean = AppSettings.instance.isFeatureEnabled("PhysicalStore")
}
