package app.cms.page

import e.a.d.p.favorite.InfiniteScrollHelper

/** What a CMS page's host asks of the page view: listeners, paging, refresh and the countdown timer. */
interface CmsDataView : InfiniteScrollHelper.PromotionDetailView {
    fun setOnCmsViewRefreshedListener(listener: CmsRefreshListener)
    fun setCustomPageListener(listener: CustomPageListener)
    fun onResume()
    fun refresh()
    fun startAutoRefresh()
    fun stopAutoRefresh()

    /** Scrolled near the end: the next page, as on resume. */
    override fun onLoadMore() = onResume()
}
