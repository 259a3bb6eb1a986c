package app.fanpage

import app.base.config.AppConfig
import app.base.config.feature.ShopFeature
import app.web.WebViewFragment

/** The shop's Facebook fan page, shown in the app. */
class FanPageFragment : WebViewFragment() {
    override fun pageUrl(): String = "https://www.facebook.com/" + AppConfig.getFeatureSetting(ShopFeature.FacebookPage)?.value.orEmpty()
}
