/*
 * Drives a shop category's sale page list screen through SalePageListView. loadInitialPage fetches
 * promotions and, once it knows whether the category is curatorable, runs an init query whose
 * result resets the card attribute, layout templates, header, order type, total size and first
 * items. loadNextPage then appends pages through the package's helper classes, which read and
 * write this presenter's salePageItems, orderType and loading fields. shareSalePageList builds a
 * dynamic link from the category name saved by the init load. Every request goes into one
 * composite, so a reload cancels the earlier ones.
 */
package app.salepage.list

import com.apollographql.apollo.api.Input
import com.torlanix.data.model.cms.model.data.CmsProductCardEdge
import com.torlanix.data.model.layout.LayoutTemplateData
import com.torlanix.graphql.api.salePageList.Android_getSalePageInitQuery
import com.torlanix.graphql.api.salePageList.Android_getShopCategoryPromotionQuery
import com.torlanix.retrofit.TorlaNixApiClient

import app.config.AppSettings
import app.base.dynamiclink.DynamicLinkRequest
import app.base.network.ext.catchApiErrorFromBffApi
import app.base.network.ext.checkGraphQLResponse
import app.base.network.ext.sure
import app.rx.observers.CompositeDisposableHelper
import app.rx.observers.NoOpObserver
import app.category.tree.CategoryTreeHelper
import app.category.tree.ShopCategoryListSubscriber
import app.search3.SalePageOrderType
import app.salepage.mapper.ProductCardEntity
import e.a.share.PageType
import app.share.ShareContent
import e.a.share.ShareUrlBuilder
import app.share.shareable.SalePageListShareable
import app.salepage.ui.model.ProductCardAttribute
import app.salepage.ui.model.SalePage2
import dynamiclink.toDynamicLinks

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class SalePageListPresenter(
    val view: SalePageListView,
    val shopId: Int,
    val categoryId: Int,
    val initialOrderType: SalePageOrderType,
    val repository: SalePageListRequest
) {

    /**
     * Holds every subscription made here; loadInitialPage clears it, which cancels any promotion,
     * init, paging or share call still running.
     */
    val disposables = CompositeDisposableHelper()

    /**
     * Set by each init result before any card is built; toSalePageListItem reads it, so building
     * cards before the first init result arrives throws.
     */
    lateinit var productCardAttribute: ProductCardAttribute
    /**
     * True while a next-page load is running; cleared by LoadErrorConsumer, ResetLoadingAction or
     * a reload.
     */
    var loading: Boolean = false
    var shareCode = "" // 分享的shopCategoryName

    /**
     * Cards currently shown; its size is the startIndex of the next page request.
     */
    val salePageItems: MutableList<ProductCardEntity> = mutableListOf()
    val layoutTemplateList: MutableList<LayoutTemplateData> = mutableListOf()
    /**
     * Starts as the caller's order and is replaced by the server's orderByDef on each init result;
     * next-page params read it.
     */
    var orderType: SalePageOrderType = initialOrderType
    /**
     * Holds the total item count from the init result, not a page number. The -1 start makes
     * loadNextPage return early until the init result sets it, since 0 >= -1.
     */
    var nextPage: Int = -1

    /**
     * Cached curator flag; null until resolved, after which loadNextPage uses it directly instead
     * of curatorableFlow.
     */
    var curatorable: Boolean? = null
    /**
     * Built once at construction, while curatorable is still null, so the branch taken depends
     * only on whether CategoryTreeHelper already has categories.
     */
    val curatorableFlow: Flowable<Boolean> = curatorable?.let { Flowable.just(it) }
            ?: if (CategoryTreeHelper.getInstance().categories.isEmpty()) {
                // Categories are not loaded yet: fetch the shop category list for the app-wide
                // shop id, feed it to ShopCategoryListSubscriber through a separate subscription,
                // and map emissions to the flag.
                CategoryTreeHelper.getInstance().let { shopCategoryManager ->
                    TorlaNixApiClient.instance.webApiService.getShopCategoryList(AppSettings.instance.shopId)
                        .sure()
                        .also { it.subscribeWith(ShopCategoryListSubscriber(shopCategoryManager)) }
                }.map {
                    // The emitted list is ignored; the flag is read from CategoryTreeHelper and
                    // cached.
                    curatorable = CategoryTreeHelper.getInstance().isCuratorable(categoryId)
                    curatorable ?: CategoryTreeHelper.getInstance().isCuratorable(categoryId)
                }
            } else {
                // Categories are already loaded: the flag is computed now and replayed to every
                // subscriber.
                CategoryTreeHelper.getInstance().isCuratorable(categoryId).let {
                    curatorable = it
                    Flowable.just(it)
                }
            }

    //region initial / reload

    fun loadInitialPage() {
        // Cancels everything from a previous load, including pending share requests.
        disposables.compositeDisposable.clear()
        // Clearing can dispose a next-page load before its completion or error callback runs, so
        // the flag is reset here by hand.
        loading = false
        // Promotion categories load independently; an error goes to ErrorMessageConsumer and
        // leaves the sale page list unaffected.
        disposables.compositeDisposable.add(
                TorlaNixApiClient.queryGraphQL(Android_getShopCategoryPromotionQuery(shopId, categoryId))
                    .checkGraphQLResponse()
                    .catchApiErrorFromBffApi()
                    .map(PromotionListMapper::apply)
                    .doOnError(ErrorMessageConsumer)
                    .doOnNext { view.showCategories(it) }
                    .subscribeWith(NoOpObserver())
        )

        // First page: resolve the curator flag, then query from index 0 with the current order
        // type and the category id as a string.
        disposables.compositeDisposable.add(
            curatorableFlow
                .map { SalePageListRequest.Params(0, orderType, it) }
                .flatMap { params ->
                    TorlaNixApiClient.queryGraphQL(
                        Android_getSalePageInitQuery(
                            shopId,
                            categoryId,
                            Input.fromNullable(params.orderBy?.orderType.orEmpty()),
                            Input.fromNullable(params.isCuratorable),
                            params.startIndex,
                            Input.fromNullable(categoryId.toString())
                        )
                    )
                        .checkGraphQLResponse()
                        .catchApiErrorFromBffApi()
                        .map { SalePageInitMapper.apply(it) }
                }
                .doOnNext { result ->
                    productCardAttribute = result.cardAttribute
                    // The card attribute is set just above, before these resets, so the cards
                    // built below use this result's flags. Clearing makes a reload replace the
                    // items rather than append to them.
                    salePageItems.clear()
                    layoutTemplateList.clear()
                    view.hideLoading()

                    // Category 0 gets no layout section: an empty list is used and
                    // layoutTemplateList stays empty.
                    if (categoryId != 0) {
                        result.layoutTemplates
                            .also { layoutTemplateList.addAll(it) }
                    } else {
                        emptyList()
                    }.let { layoutTemplates ->
                        result.salePageResponse?.let {
                            val shopCategoryName = it.shopCategoryName.orEmpty()
                            val statusDef = it.statusDef.orEmpty()
                            val listModeDef = it.listModeDef.orEmpty()

                            view.showHeader(shopCategoryName, statusDef, listModeDef)

                            // The server's default order overrides any order chosen earlier; the
                            // curator flag shows as false if it is still unresolved.
                            orderType = SalePageOrderType.getByOrderType(it.orderByDef)
                            view.showOrderType(orderType, curatorable ?: false)

                            // For example, with totalSize 45, pages keep loading while fewer than
                            // 45 cards are held.
                            nextPage = it.totalSize

                            it.salePageList
                                ?.map { salePage -> toSalePageListItem(this, salePage) }
                                ?.also { items ->
                                    salePageItems.addAll(items)

                                    // Only the first layout template is rendered, or null when
                                    // there is none; nothing is rendered if salePageList is null.
                                    view.renderLayout(layoutTemplates.firstOrNull(), items)
                                }
                        }

                        // Saved for sharing; it falls back to an empty string when the response
                        // has no list data.
                        shareCode = result.salePageResponse?.shopCategoryName ?: ""
                    }
                }
                .doOnError {
                    // Init errors only log and hide loading; the lists, header and order keep
                    // their earlier state.
                    System.err.println("bff/loadSalePageList: get salePageList error. error: ${it.stackTrace}")

                    view.hideLoading()
                }
                .subscribeWith(NoOpObserver())
        )
    }


    /**
     * Loads the page after the items shown, unless one is loading or all totalSize items are in.
     */
    fun loadNextPage() {
        // For example, with 20 cards held and nextPage 45 a load starts; with 45 held nothing
        // happens.
        if (loading || salePageItems.size >= nextPage) return
        // Set before subscribing so that repeated scroll calls return early until this load ends.
        loading = true
        view.showLoading()
        // Uses the cached flag when known, otherwise subscribes to curatorableFlow again; then it
        // builds params from the card count, queries, renders and appends, and resets loading on
        // error or completion.
        disposables.compositeDisposable.add(
            (curatorable?.let { Flowable.just(it) } ?: curatorableFlow)
                .map(SalePageListParamsMapper(this))
                .flatMap(PagingQueryFunction(this))
                .doOnNext(SalePageListConsumer(this))
                .doOnError(LoadErrorConsumer(this))
                .doOnComplete(ResetLoadingAction(this))
                .subscribeWith(NoOpObserver())
        )
    }

    //endregion

    //region Share

    fun shareSalePageList() {
        // The loading indicator is hidden again on both success and failure below.
        view.showLoading()
        // shareCode stays empty until an init result with list data arrives; throttleFirst drops
        // further link emissions within one second of the first.
        disposables.compositeDisposable.add(
                SalePageListShareable(this.shareCode, categoryId)
                    .let { shareable ->
                        DynamicLinkRequest(ShareUrlBuilder().buildUrl(PageType.SalePageList, shareable.path))
                            .toDynamicLinks()
                            .throttleFirst(1L, TimeUnit.SECONDS)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe({
                                view.showShareDialog(
                                    ShareContent.Builder()
                                        .setTitle(shareable.title)
                                        .setUrl(it)
                                        .build()
                                )
                                view.hideLoading()
                            }, {
                                view.hideLoading()
                            })
                    }
        )
    }

    //endregion

    companion object {
        /**
         * Converts an API sale page into a card using the presenter's current card attribute, so
         * productCardAttribute must already be set.
         */
        @JvmStatic
        fun toSalePageListItem(presenter: SalePageListPresenter, salePage: SalePage2): ProductCardEntity = with(salePage) {
            // Picture paths get an "https:" prefix; the single picture comes from dynamicPicUrl
            // when isDynamicPic is set, otherwise from picUrl.
            ProductCardEntity(
                salePageId = salePageId,
                title = title.orEmpty(),
                multiplePicUrls = picList?.map { "https:$it" } ?: emptyList(),
                singlePicUrl = if (isDynamicPic)
                    "https:$dynamicPicUrl"
                else
                    "https:$picUrl",
                price = price,
                suggestPrice = suggestPrice,
                isSoldOut = isSoldOut,
                isComingSoon = isComingSoon,
                isFavButtonVisible = presenter.productCardAttribute.isFavButtonVisible,
                isShoppingCartButtonVisible = presenter.productCardAttribute.isShoppingCartButtonVisible,
                // "width:height" ratio string; any zero, parse error or malformed value falls back to 1.0
                imgRatio = presenter.productCardAttribute.imgRatio.orEmpty().let {
                    try {
                        it.split(":").map { it.toDouble() }
                            .takeIf {
                                it.all { item -> item != 0.0 }
                            }?.let {
                                // A value with one part or more than two parts, such as "4:3:1",
                                // gives 1.0.
                                if (it.size == 2)
                                    // For example, "3:4" splits to [3.0, 4.0] and gives 4.0 / 3.0
                                    // ≈ 1.33, height over width; "1:1" gives 1.0.
                                    it[1] / it[0]
                                else
                                    1.0
                            } ?: 1.0
                    } catch (e: Exception) {
                        1.0
                    }
                }.let { CmsProductCardEdge(it) }
            )
        }
    }

}
