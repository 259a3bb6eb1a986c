/*
 * Callback for reporting a scroll position; CmsView2 exposes a nullable slot for it.
 */
package app.cms.page

interface CmsScrollListener {

    fun onScrolled(position: Int)
}
