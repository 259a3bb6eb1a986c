/*
 * Shows one web page in a WebView built in code inside a FrameLayout, with a centred progress bar
 * above it that starts hidden. The address comes from the ARG_URL argument, which a subclass can
 * fill before this onCreate runs, and the page loads only when that address is not empty. The view
 * fields exist only from onCreateView to onDestroyView, so requireWebView throws outside that
 * span. Subclasses supply their own WebViewClient through createWebViewClient.
 */
package app.webview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * A screen that shows one web page (the url argument) with JavaScript on, a progress indicator
 * and back navigation through the page's history.
 */
open class BaseWebViewFragment : Fragment() {

    /**
     * Null before onCreateView and after onDestroyView; only this class can set it.
     */
    var webView: WebView? = null
        private set
    private var progressBar: ProgressBar? = null
    @set:JvmName("putActionBarTitle")
    var actionBarTitle: String? = null

    /** The page this screen opened with. */
    val url: String
        get() = arguments?.getString(ARG_URL) ?: ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val context = requireContext()
        val root = FrameLayout(context)
        val web = WebView(context)
        web.settings.javaScriptEnabled = true
        web.settings.domStorageEnabled = true
        // The client is set before loadUrl so that it also sees the first page load.
        web.webViewClient = createWebViewClient()
        root.addView(web, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val progress = ProgressBar(context).apply { visibility = View.GONE }
        root.addView(progress, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER))
        webView = web
        progressBar = progress
        if (url.isNotEmpty()) {
            web.loadUrl(url)
        }
        return root
    }

    open fun createWebViewClient(): WebViewClient = WebViewClient()

    fun requireWebView(): WebView = webView ?: throw IllegalStateException("The web view is not created yet")

    fun showProgress() {
        // Posting runs the change on the UI thread, so callbacks off that thread can call it; the
        // second ?. skips it once the view is gone.
        progressBar?.post { progressBar?.visibility = View.VISIBLE }
    }

    fun hideProgress() {
        progressBar?.post { progressBar?.visibility = View.GONE }
    }

    fun setActionBarTitle(title: String?) {
        (activity as? AppCompatActivity)?.supportActionBar?.title = title
    }

    /** Goes one page back in the web history; true when the press was used. */
    open fun onBackPressed(): Boolean {
        // With history A then B, a press on B goes back to A and returns true; on A it returns
        // false, leaving the press to the caller.
        val web = webView ?: return false
        if (web.canGoBack()) {
            web.goBack()
            return true
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, requireWebView throws and the progress calls do nothing.
        webView?.destroy()
        webView = null
        progressBar = null
    }

    companion object {
        const val ARG_URL = "com.torlanix.webview.url"
    }
}
