/*
 * Single callback that CmsView2 invokes from showLoading to signal a refresh.
 */
package app.cms.page

interface CmsRefreshListener {

    fun onCmsViewRefreshed()
}
