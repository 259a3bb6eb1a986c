package app.web

import android.os.Bundle
import app.webview.BaseWebViewFragment

/** A web page screen opened with the page's address under com.torlanix.extra.url. */
open class WebViewFragment : BaseWebViewFragment() {

    open fun pageUrl(): String? = arguments?.getString("com.torlanix.extra.url")

    override fun onCreate(savedInstanceState: Bundle?) {
        arguments = (arguments ?: Bundle()).apply { putString(ARG_URL, pageUrl()) }
        super.onCreate(savedInstanceState)
    }
}
