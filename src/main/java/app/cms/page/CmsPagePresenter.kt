/*
 * Loads a CMS page as parsed module wrappers and feeds them to a CmsView, one page at a time. For
 * the first page, the main page uses a GraphQL CDN query and other types use the repository. A
 * fixed chain of consumers then sets the title, the banner and the next page index, parses the
 * modules by type, stores them in modules, caches them and renders them. Later pages come from the
 * repository and are appended. These consumers share the presenter's modules, pageIndex,
 * isBannerShown and isLoading fields, and onLoadFinished clears isLoading when a load ends or
 * fails.
 */
package app.cms.page

import app.api.query.result.ResultTransformer
import app.config.CmsConfig
import app.data.GsonProvider
import app.graphql.mapper.toQueryType
import app.rx.observers.CompositeDisposableHelper
import app.rx.observers.NoOpObserver
import com.apollographql.apollo.api.Input
import com.google.gson.reflect.TypeToken
import com.torlanix.data.model.cms.model.CmsModuleWrapper
import com.torlanix.data.model.cms.parser.CmsActivityAParser
import com.torlanix.data.model.cms.parser.CmsActivityBParser
import com.torlanix.data.model.cms.parser.CmsBannerAParser
import com.torlanix.data.model.cms.parser.CmsBannerBParser
import com.torlanix.data.model.cms.parser.CmsBannerCParser
import com.torlanix.data.model.cms.parser.CmsBannerDParser
import com.torlanix.data.model.cms.parser.CmsBannerEParser
import com.torlanix.data.model.cms.parser.CmsBlogAParser
import com.torlanix.data.model.cms.parser.CmsBlogBParser
import com.torlanix.data.model.cms.parser.CmsBoardAParser
import com.torlanix.data.model.cms.parser.CmsHeaderAParser
import com.torlanix.data.model.cms.parser.CmsHeaderBParser
import com.torlanix.data.model.cms.parser.CmsProductAParser
import com.torlanix.data.model.cms.parser.CmsProductBParser
import com.torlanix.data.model.cms.parser.ICmsDataParser
import com.torlanix.data.model_bff.cms.CmsModuleResponse
import com.torlanix.graphql.api.cms.GetCmsPageWithHeaderQuery
import com.torlanix.retrofit.TorlaNixApiClient

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import common.createSubscriber
import java.util.Collections

class CmsPagePresenter(
    val pageId: Int,
    val cmsType: CmsType,
    val pageKey: String?,
    val repository: CmsRepository,
    val view: CmsView,
    val themeCache: CmsConfig
) : CmsPresenter {

    /**
     * Holds every load subscription so cleanUp can drop them together.
     */
    val disposables = CompositeDisposableHelper()
    /**
     * Parsed modules held so far; while this list is not empty, loadFirstPage does nothing, and
     * each next page is appended to it.
     */
    val modules = mutableListOf<CmsModuleWrapper<*>>()
    /**
     * Index for the next repository fetch; it starts at 0 and is replaced by each response's
     * nextPageIndex, and a negative value stops loadNextPage.
     */
    var pageIndex = 0
    /**
     * Reload does not reset this, so the banner is set at most once per presenter.
     */
    var isBannerShown = false
    /**
     * Blocks loadNextPage while a load runs; onLoadFinished and cleanUp clear it.
     */
    var isLoading = false

    /**
     * Clearing modules first is needed, or loadFirstPage would return at once.
     */
    override fun reload() {
        modules.clear()
        pageIndex = 0
        loadFirstPage()
    }

    override fun loadFirstPage() {
        if (modules.size > 0) {
            return
        }
        isLoading = true
        // Both branches yield the same page wrapper: the CDN query result is mapped by
        // CmsResponseMapper, and other types ask the repository for page 0.
        val request = when (cmsType) {
            CmsType.MainPage -> {
                TorlaNixApiClient.queryCdn(
                    GetCmsPageWithHeaderQuery(pageId, toQueryType(cmsType), Input.fromNullable(pageKey))
                ).compose(ResultTransformer()).map(CmsResponseMapper.mapper)
            }
            else -> repository.fetchModules(0, pageId, cmsType, pageKey)
        }
        // Thread order matters: the title is set on the main thread, then the banner, next index,
        // parsing and storing run on a computation thread, the cache write runs on an io thread,
        // and rendering returns to the main thread.
        val disposable = request
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(CmsUpdateConsumer(0, this))
            .observeOn(Schedulers.computation())
            .doOnNext(CmsUpdateConsumer(1, this))
            .doOnNext(CmsUpdateConsumer(2, this))
            .map { wrapper ->
                wrapper.modules.map {
                    // Each raw module gets a parser chosen by its type; one module can yield
                    // several wrappers, so the lists are flattened.
                    val parser = createParser(this, it, wrapper.pageKey)
                    parser.parse(it as CmsModuleResponse<Nothing, Nothing>)
                }.flatten()
            }
            .doOnNext(CmsResetItemsConsumer(0, this))
            .observeOn(Schedulers.io())
            .doOnNext(CmsResetItemsConsumer(1, this))
            .onErrorReturn {
                it.message
                // Only the main page recovers; other types rethrow so that doOnError below shows
                // the error view.
                if (cmsType != CmsType.MainPage) {
                    throw it
                }
                // Fall back to the last cached main page modules
                val cache = themeCache.sharedPreferences.getString("com.torlanix.cms.theme_config_bff", null)
                // The cache is the JSON written by CmsResetItemsConsumer type 1 after the last
                // successful load; with no cache, an empty list is rendered. The fallback list
                // reaches only the view, not modules.
                if (cache != null) {
                    GsonProvider.gson.fromJson<List<CmsModuleWrapper<*>>>(
                        cache,
                        object : TypeToken<List<CmsModuleWrapper<*>>>() {}.type
                    )
                } else {
                    Collections.emptyList()
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(CmsResetItemsConsumer(2, this))
            .doOnError {
                // Reached only when no fallback list was emitted, so the load must be ended here
                // as well.
                onLoadFinished(this)
                if (cmsType !== CmsType.MainPage) {
                    view.showError()
                }
            }
            .subscribeWith(createSubscriber())
        disposables.compositeDisposable.add(disposable)
    }

    override fun loadNextPage() {
        // Skips while any load runs, or once paging has ended with a negative index.
        if (pageIndex < 0 || isLoading) {
            return
        }
        isLoading = true
        val disposable = repository.fetchModules(pageIndex, pageId, cmsType, pageKey)
            .observeOn(Schedulers.computation())
            .doOnNext {
                // Stored before parsing so that the next call fetches the following page.
                pageIndex = it.nextPageIndex
            }
            .map { wrapper ->
                wrapper.modules.map {
                    val parser = createParser(this, it, wrapper.pageKey)
                    parser.parse(it as CmsModuleResponse<Nothing, Nothing>)
                }.flatten()
            }
            .doOnNext(CmsAppendItemsConsumer(0, this))
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(CmsAppendItemsConsumer(1, this))
            .doOnError {
                // On failure pageIndex is left unchanged, so the next call retries the same page.
                onLoadFinished(this)
                view.hideLoading()
            }
            .subscribeWith(NoOpObserver())
        disposables.compositeDisposable.add(disposable)
    }

    override fun cleanUp() {
        disposables.compositeDisposable.clear()
        // Reset here because disposed loads never reach onLoadFinished.
        isLoading = false
    }

    companion object {
        /**
         * Picks the parser for a module's type; banner parsers also get the page's cmsType. The
         * when has no else branch, so each new CmsModuleType value needs its own case here.
         */
        @JvmStatic
        fun createParser(
            presenter: CmsPagePresenter,
            response: CmsModuleResponse<*, *>,
            pageKey: String
        ): ICmsDataParser = when (response.type) {
            CmsModuleType.HeaderA -> CmsHeaderAParser(pageKey)
            CmsModuleType.HeaderB -> CmsHeaderBParser(pageKey)
            CmsModuleType.BannerA -> CmsBannerAParser(presenter.cmsType, pageKey)
            CmsModuleType.BannerB -> CmsBannerBParser(presenter.cmsType, pageKey)
            CmsModuleType.BannerC -> CmsBannerCParser(presenter.cmsType, pageKey)
            CmsModuleType.BannerD -> CmsBannerDParser(presenter.cmsType, pageKey)
            CmsModuleType.BannerE -> CmsBannerEParser(presenter.cmsType, pageKey)
            CmsModuleType.ProductA -> CmsProductAParser()
            CmsModuleType.ProductB -> CmsProductBParser()
            CmsModuleType.BlogA -> CmsBlogAParser(pageKey)
            CmsModuleType.BlogB -> CmsBlogBParser()
            CmsModuleType.ActivityA -> CmsActivityAParser()
            CmsModuleType.ActivityB -> CmsActivityBParser()
            CmsModuleType.BoardA -> CmsBoardAParser()
        }

        /**
         * Shared end of a load, called from both the success and the error paths; clearing
         * isLoading lets loadNextPage run again.
         */
        @JvmStatic
        fun onLoadFinished(presenter: CmsPagePresenter) {
            presenter.view.showLoading()
            presenter.isLoading = false
        }
    }
}
