package common

import app.base.dynamiclink.DynamicLinkRequest
import app.base.shortlink.ShortLinkRequest
import dynamiclink.toDynamicLinks
import helper.LoginHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

fun isUserLoggedIn(): Boolean = LoginHelper.isLoggedIn()

/** The short (dynamic) link of the request's link, from the dynamic-link service. */
suspend fun requestShortLink(request: ShortLinkRequest): String = withContext(Dispatchers.IO) {
    DynamicLinkRequest(request.link).toDynamicLinks().blockingFirst()
}
