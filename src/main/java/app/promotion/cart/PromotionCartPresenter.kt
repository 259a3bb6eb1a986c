/*
 * Holds the state of one promotion's detail screen and reconciles the shopper's cart with the
 * promotion's sale pages. PromotionDetailMapper fills the groups list, current tag, target type
 * and sale page store, and SalePageListConsumer reads them. loadMatchedSalePages fetches the cart
 * items that match the promotion, looks up their selling quantities, loads them into the basket,
 * then flags the sale pages they match. Every subscription goes into one composite disposable, so
 * all in-flight requests share a single owner.
 */
package app.promotion.cart

import app.shop.salepage.ApiReturnCode
import app.categorytree.wrapper.CategoryWrapper
import app.config.AppSettings
import app.promotion.cart.store.SalePageStore
import app.promotion.model.PromotionTargetType
import helper.LoginHelper
import app.rx.observers.CompositeDisposableHelper
import app.util.Helpers
import com.torlanix.data.model.promotion.v3.PromotionEngineCalculateSalePage
import com.torlanix.data.model.promotion.v3.PromotionEngineGroup
import com.torlanix.data.model.salepage.SellingQty
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.Flowable
import java.util.ArrayList

class PromotionCartPresenter(
    val fragment: PromotionDetailFragment,
    val promotionId: Int,
    val isShoppingCart: Boolean,
    val repository: PromotionSalePageApi,
) {

    /**
     * Set by PromotionDetailMapper from the promotion's member tier list; a null tier list leaves
     * it unchanged.
     */
    var isMemberLevelMatched: Boolean = false
    var hasLoadedSalePages: Boolean = false
    /**
     * Root category (id 0) chosen by the mapper; it stays null when no category has id 0, and is
     * then passed as null into the category filter.
     */
    var selectedCategory: CategoryWrapper? = null
    val disposables = CompositeDisposableHelper()
    val salePageStore = SalePageStore()
    /**
     * Must be assigned before isShopTarget is read, or the lateinit access throws; the mapper
     * assigns it while parsing a valid promotion.
     */
    lateinit var mPromotionTargetType: PromotionTargetType

    /** All promotion groups (tabs) for the current promotion */
    val groups: MutableList<PromotionEngineGroup> = ArrayList()
    /**
     * Tag of the tab that SalePageListConsumer writes into; the mapper sets it to the first
     * group's tag.
     */
    var currentTagId: String = ""

    /** @return the color code associated with [tagId] */
    fun findColorCode(tagId: String): String {
        // Takes the first group with this tag and falls back to an empty string when none matches
        // or its color is null.
        return groups.firstOrNull { it.tagId == tagId }?.colorCode ?: ""
    }

    val isShopTarget: Boolean get() {
        return this.mPromotionTargetType == PromotionTargetType.Shop
    }

    /**
     * Cross-reference loaded product pages against matched items.
     * Flags each loaded sale page item whose sale page ID appears in [matchedItemList].
     *
     * @param matchedItemList the matched items to look up
     */
    fun markMatchedSalePages(matchedItemList: List<PromotionEngineCalculateSalePage>) {
        // Only ever sets flags to true, so a caller needing a fresh result must clear them first,
        // as loadMatchedSalePages does; every stored item is checked against every matched entry.
        for (item in salePageStore.getAllItems()) {
            for (matchedItem in matchedItemList) {
                if (matchedItem.salePageId == item.salePage.salePageId.toLong()) {
                    item.isMatched = true
                }
            }
        }
    }

    fun loadMatchedSalePages() {
        fragment.showProgress()

        // Clears old flags before the request, so pages no longer in the cart stop showing as
        // matched.
        for (item in salePageStore.getAllItems()) {
            item.isMatched = false
        }

        // Filled inside flatMap and read again in the subscriber, so the SKU request and the later
        // quantity matching see the same entries.
        val matchedProductViaPromotionMap: MutableList<PromotionEngineCalculateSalePage> = ArrayList()
        disposables.compositeDisposable.add(
            TorlaNixApiClient
                .getMatchedCartSalePageList(
                    AppSettings.getInstance().maxItemCount,
                    promotionId,
                    "AndroidApp",
                )
                .compose(Helpers.composeChecked())
                .flatMap { dataRes ->
                    if (ApiReturnCode.API0001.name == dataRes.returnCode) {
                        val data = dataRes.data
                        if (data != null) {
                            matchedProductViaPromotionMap.addAll(data.filterNotNull())
                            if (matchedProductViaPromotionMap.isNotEmpty()) {
                                // One SKU id per matched entry, narrowed to Int for the quantity
                                // request; duplicate SKUs are kept.
                                val skuIds: MutableList<Int> = ArrayList(
                                    matchedProductViaPromotionMap.size,
                                )
                                for (item in matchedProductViaPromotionMap) {
                                    skuIds.add(item.saleProductSKUId.toInt())
                                }
                                TorlaNixApiClient.getSellingQtyListNew(skuIds)
                            } else {
                                // An empty match result clears the basket here, while a
                                // non-success return code or null data emits an empty list and
                                // leaves the basket untouched.
                                fragment.basketLayout.loadBasketItems(ArrayList())
                                Flowable.just<ArrayList<SellingQty>>(ArrayList())
                            }
                        } else {
                            Flowable.just<ArrayList<SellingQty>>(ArrayList())
                        }
                    } else {
                        Flowable.just<ArrayList<SellingQty>>(ArrayList())
                    }
                }
                .doOnError {
                    // Runs before the error reaches the subscriber, so tabs are redrawn and
                    // progress is hidden even when a request fails.
                    fragment.refreshAllTabItems()
                    fragment.hideProgress()
                }
                .subscribeWith(
                    LoginHelper.toSubscriber { sellingQties: ArrayList<SellingQty> ->
                        if (sellingQties.isNotEmpty()) {
                            for (matchedItem in matchedProductViaPromotionMap) {
                                // Defaults to 0 when no quantity entry has this SKU; for SKU 7
                                // with entries for SKUs 5 and 7, the loop stops at the entry for 7
                                // and takes its quantity.
                                var maxQty = 0
                                for (sq in sellingQties) {
                                    if (matchedItem.saleProductSKUId == sq.SaleProductSKUId.toLong()) {
                                        maxQty = sq.SellingQty
                                        break
                                    }
                                }
                                matchedItem.setMaxQty(maxQty)
                            }

                            // Hands the basket its own copy of the matched list.
                            fragment.basketLayout.loadBasketItems(ArrayList(
                                matchedProductViaPromotionMap,
                            ))

                            markMatchedSalePages(matchedProductViaPromotionMap)
                        }
                        // Runs whether or not quantities arrived, so tabs refresh and progress
                        // hides either way; the basket is loaded and pages flagged only when
                        // quantities are non-empty.
                        fragment.refreshAllTabItems()
                        fragment.hideProgress()
                    },
                ),
        )
    }
}
