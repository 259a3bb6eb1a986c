package app.shop.module.shoppingcart.ui.web

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

/**
 * The checkout's web step: the page at the URL the pay-process request answered
 * ("com.torlanix.extra.url"), in a web view of the cart activity. With
 * "reinit.cookie.with.adtrack.id" the web view's cookies are taken up again before the page loads.
 */
open class CheckoutWebFragment : Fragment() {

    lateinit var webView: WebView

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        webView = WebView(inflater.context)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()

        if (arguments?.getBoolean("reinit.cookie.with.adtrack.id") == true) {
            val cookieManager = CookieManager.getInstance()
            cookieManager.setAcceptCookie(true)
            cookieManager.setAcceptThirdPartyCookies(webView, true)
            cookieManager.flush()
        }

        arguments?.getString("com.torlanix.extra.url")?.let { webView.loadUrl(it) }
        return webView
    }
}
