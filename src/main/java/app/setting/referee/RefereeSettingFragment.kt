package app.setting.referee

import app.config.AppSettings
import app.web.WebViewFragment

/** Where the member names the store staff who referred them: the web site's referee page. */
class RefereeSettingFragment : WebViewFragment() {
    override fun pageUrl(): String = "https://" + AppSettings.instance.host("host.website") + "/v2/referee?isShowWorker=" +
        (arguments?.getBoolean("com.torlanix.isshow.worker") ?: false)
}
