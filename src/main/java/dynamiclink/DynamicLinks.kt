package dynamiclink

import app.base.dynamiclink.DynamicLinkRequest
import io.reactivex.Flowable

/**
 * The link to share for the request. No link-shortening service is reached from the app, so the
 * shared link is the page's web address itself, which opens the app through its link handling.
 */
fun DynamicLinkRequest.toDynamicLinks(): Flowable<String> = Flowable.fromCallable { link }
