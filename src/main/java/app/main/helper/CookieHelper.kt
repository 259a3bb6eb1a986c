package app.main.helper

import android.content.Context
import android.webkit.CookieManager

/** Sets cookies of the shop's web pages that the app shows in web views. */
object CookieHelper {

    /**
     * Sets name=value for the domain and path. owner is what the cookie is set for (the shop's
     * market or the app's version); it goes with the cookie as its comment.
     */
    @JvmStatic
    fun setCookie(domain: String, name: String, value: String, owner: String?, path: String, context: Context?) {
        context ?: return
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        val cookie = StringBuilder("$name=$value; path=$path")
        if (!owner.isNullOrEmpty()) {
            cookie.append("; Comment=").append(owner)
        }
        cookieManager.setCookie(domain, cookie.toString())
        cookieManager.flush()
    }
}
