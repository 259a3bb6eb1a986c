/*
 * Applies page metadata from loadFirstPage: type 0 sets the title, type 1 sets the banner once for
 * non-main pages, and type 2 stores the next page index.
 */
package app.cms.page

import app.cms.page.CmsRepository.CmsPageWrapper
import io.reactivex.functions.Consumer

class CmsUpdateConsumer(
    private val type: Int,
    private val presenter: CmsPagePresenter
) : Consumer<CmsPageWrapper> {

    override fun accept(wrapper: CmsPageWrapper) {
        when (type) {
            0 -> presenter.view.setTitle(wrapper.title ?: "")
            1 -> {
                if (presenter.cmsType != CmsType.MainPage) {
                    if (!presenter.isBannerShown) {
                        // The banner is set from the wrapper's title, and isBannerShown then
                        // blocks any later call.
                        presenter.view.setBannerImage(wrapper?.title ?: "")
                        presenter.isBannerShown = true
                    }
                }
            }
            2 -> presenter.pageIndex = wrapper.nextPageIndex
        }
    }
}
