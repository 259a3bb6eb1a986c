/*
 * Handles each first-page result from loadFirstPage: type 0 replaces the presenter's modules, type
 * 1 saves them as JSON for the main page fallback, and type 2 replaces the view's modules and ends
 * the load.
 */
package app.cms.page

import app.data.GsonProvider
import com.torlanix.data.model.cms.model.CmsModuleWrapper
import io.reactivex.functions.Consumer

class CmsResetItemsConsumer(
    private val type: Int,
    private val presenter: CmsPagePresenter
) : Consumer<List<CmsModuleWrapper<*>>> {

    override fun accept(items: List<CmsModuleWrapper<*>>) {
        when (type) {
            0 -> {
                presenter.modules.clear()
                presenter.modules.addAll(items)
            }
            1 -> {
                // The same preference key is read back by loadFirstPage when the main page request
                // fails.
                val json = GsonProvider.gson.toJson(items)
                presenter.themeCache.sharedPreferences.edit()
                    .putString("com.torlanix.cms.theme_config_bff", json).apply()
            }
            2 -> {
                presenter.view.clearModules()
                presenter.view.setModules(items)
                CmsPagePresenter.onLoadFinished(presenter)
            }
        }
    }
}
