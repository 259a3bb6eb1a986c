/*
 * Receives each parsed page from loadNextPage: type 0 adds the items to the presenter's modules,
 * and type 1 gives them to the view and ends the load.
 */
package app.cms.page

import com.torlanix.data.model.cms.model.CmsModuleWrapper
import io.reactivex.functions.Consumer

class CmsAppendItemsConsumer(
    private val type: Int,
    private val presenter: CmsPagePresenter
) : Consumer<List<CmsModuleWrapper<*>>> {

    override fun accept(items: List<CmsModuleWrapper<*>>) {
        when (type) {
            0 -> presenter.modules.addAll(items)
            1 -> {
                // Only the newly loaded items are passed, not the whole modules list.
                presenter.view.setModules(items)
                CmsPagePresenter.onLoadFinished(presenter)
            }
        }
    }
}
