package app.physicalstore.info

import app.config.AppSettings
import app.web.WebViewFragment

/** The shop's physical stores: the web site's store list. */
class PhysicalStoreInfoFragment : WebViewFragment() {
    override fun pageUrl(): String = "https://" + AppSettings.instance.host("host.website") + "/v2/store/list"
}
