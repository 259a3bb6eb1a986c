package app.coupon.selectstore

import android.webkit.WebViewClient

/**
 * The web view client of the coupon web pages; pages load inside the web view.
 */
open class BaseWebViewClient : WebViewClient()
