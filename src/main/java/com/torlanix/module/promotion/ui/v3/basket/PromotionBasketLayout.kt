/*
 * Shows a slide-up promotion basket: it holds the chosen sale-page lines in mItemManager, groups
 * them by promotion group into RecyclerView rows, and prices the basket through the
 * promotion-calculate API to show condition, discount and recommendation text. Each change follows
 * the same path: change mItemManager's salePageList, call mListener.onBasketUpdated, rebuild the
 * rows with updateGroupedItems, then refresh the view and recalculate. Checkout sends every line
 * to the shopping cart, clears the basket and leaves the page. setOnBasketItemClickListener and
 * initBasket must run before any other public method, because mListener, mItemManager and
 * promoteGroupList are lateinit. Every network subscription goes into mBasketApiClient's composite
 * disposable, and that is cleared on detach.
 */
package com.torlanix.module.promotion.ui.v3.basket

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.content.DialogInterface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.torlanix.data.model.promotion.v3.PromotionEngineCalculateData
import com.torlanix.data.model.promotion.v3.PromotionEngineCalculateRequest
import com.torlanix.data.model.promotion.v3.PromotionEngineCalculateReturnCode
import com.torlanix.data.model.promotion.v3.PromotionEngineCalculateSalePage
import com.torlanix.data.model.promotion.v3.PromotionEngineGroup
import com.torlanix.module.promotion.ui.v3.ui.MaxHeightRecyclerView
import com.torlanix.retrofit.TorlaNixApiClient
import app.main.modules.promotion.R
import promotion.engine.basket.calculate.BasketItemAdapter
import promotion.engine.basket.calculate.BasketItemTagListener
import promotion.engine.basket.calculate.BasketContext
import promotion.engine.basket.calculate.CalculateCallback
import promotion.engine.basket.calculate.CalculateRequestBuilder
import promotion.engine.basket.calculate.CalculateRequestFunction
import promotion.engine.basket.calculate.CalculateResultObserver
import promotion.engine.basket.calculate.QuantityCallback
import promotion.engine.basket.calculate.ReturnCodeObserver
import promotion.engine.basket.calculate.SellingQtyObserver
import promotion.engine.basket.calculate.SpacingItemDecoration
import app.promotion.cart.item.PromotionSalePageItem
import app.promotion.checkout.CheckoutCallback
import app.promotion.checkout.CheckoutSubscriber
import app.config.AppSettings
import app.cache.CountRepository
import app.data.shoppingcart.ShoppingCartDataManager
import e.a.d.n.price.PriceFormatHelper
import app.ui.navigation.ButtonThemer
import app.main.core.ui.util.ViewUtils
import app.ui.navigation.NavigationHelper
import app.util.TextViewUtils
import app.widget.CollectionUtils
import app.analytics.EventTracker
import app.shop.salepage.ApiReturnCode
import app.util.DeviceInfo
import app.startup.AppContextHolder
import app.support.rx.schedulers.SchedulerHelper.applySchedulers
import io.reactivex.Observable
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashSet

/**
 * Built from XML through the (Context, AttributeSet) constructor, and fills itself from
 * promotion_engine_basket_layout in init.
 */
class PromotionBasketLayout(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {
    // 狀態
    var needsRefresh: Boolean = false
    /**
     * Created in initBasket. Its mBasketItem.salePageList is the one store of basket lines, and
     * basketItemList, basketMap and groupedBasketItemList are all read from it on each access.
     */
    lateinit var mItemManager: CalculateRequestBuilder

    private lateinit var mFragmentActivity: FragmentActivity

    /**
     * Each view is looked up on first use. All of these are first touched in init, after the
     * inflate call, so they resolve against the inflated layout.
     */
    private val mSwitchLayout by lazy { findViewById<RelativeLayout>(R.id.basket_switch_layout) }
    private val mItemLayout by lazy { findViewById<ConstraintLayout>(R.id.basket_item_layout) }
    private val mCalculateLayout by lazy { findViewById<LinearLayout>(R.id.basket_calculate_layout) }
    private val mRecyclerView by lazy { findViewById<MaxHeightRecyclerView>(R.id.basket_item_recycler_view) }
    private val mTotal by lazy { findViewById<TextView>(R.id.basket_promotion_total) }
    private val mConditionTitle by lazy { findViewById<TextView>(R.id.basket_promotion_condition_title) }
    private val mRecommendTitle by lazy { findViewById<TextView>(R.id.basket_promotion_recommend_title) }
    private val mEmptyText by lazy { findViewById<TextView>(R.id.empty_text) }
    private val mGoToShoppingCartBtn by lazy { findViewById<TextView>(R.id.basket_go_to_shopping_cart_btn) }
    private val mCalculateShadow by lazy { findViewById<View>(R.id.calculate_view_shadow) }
    private val mSwitchBtnArrow by lazy { findViewById<ImageView>(R.id.basket_switch_btn) }
    private val mTag by lazy { findViewById<TextView>(R.id.basket_promotion_tag) }
    private val mLogin by lazy { findViewById<TextView>(R.id.basket_promotion_login) }
    private val mCollapseView by lazy { findViewById<View>(R.id.basket_collapse_view) }

    // 動作
    private lateinit var mListener: BasketListener
    /**
     * Chooses what closeBasketAndExit does after checkout: finish the host activity when true,
     * open the login page when false.
     */
    private var mFromActivity = false
    /**
     * Its composite disposable collects every request started here. The same object goes to
     * CalculateRequestFunction, and its context goes to CheckoutSubscriber.
     */
    var mBasketApiClient: BasketContext = BasketContext(context)
    val mAdapter: BasketItemAdapter = BasketItemAdapter()
    private val mItemDecoration: SpacingItemDecoration = SpacingItemDecoration()
    /**
     * The list last given to loadBasketItems, kept by reference. checkoutBasket compares it with
     * the current basket to find lines that were removed.
     */
    private var mSalePageList: ArrayList<PromotionEngineCalculateSalePage> = ArrayList()
    /**
     * Set in initBasket. Its order sets the order of the groups in the adapter, and only items
     * whose tags match one of these groups are shown.
     */
    private lateinit var promoteGroupList: List<PromotionEngineGroup>

    /**
     * Read again from the builder on every access. Callers that need a fixed snapshot, such as the
     * checkout success path, copy it to a local first.
     */
    val basketItemList: List<PromotionEngineCalculateSalePage>
        get() = mItemManager.getReversedSalePages()

    /**
     * Collects sale-page ids only, so different SKUs of the same page collapse into one entry. For
     * example, two SKUs of page 5 give {5}.
     */
    val basketMap: Set<Long>
        get() {
            val map = HashSet<Long>()
            mItemManager.mBasketItem.salePageList.forEach { map.add(it.salePageId) }
            return map
        }

    // 依商品第一個符合的促銷活動分組，找不到的放在空字串底下
    val groupedBasketItemList: Map<String, List<PromotionEngineCalculateSalePage>>
        get() = mItemManager.getReversedSalePages().groupBy { salePage ->
            promoteGroupList.firstOrNull { group -> salePage.salePagePromotionTags?.firstOrNull { it == group.tagId } != null }?.tagId ?: ""
        }

    /**
     * Inflates the layout, sets up the list, and pushes the item list and the switch bar 113dp
     * down so that both start hidden below the calculate row.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.promotion_engine_basket_layout, this, true)
        mRecyclerView.setLayoutManager(LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false))
        mRecyclerView.addItemDecoration(mItemDecoration)
        mRecyclerView.setAdapter(mAdapter)
        // The lambda reads mListener when the view is clicked, so the listener only needs to be
        // set before the first click.
        mLogin.setOnClickListener { mListener!!.onBasketTagClicked() }
        // The collapse view works as a tap-to-close scrim. Its visibility is also checked across
        // the class as the "panel is open" flag.
        mCollapseView.setOnClickListener { switchBasketState(BasketState.CloseBasket) }

        // 將按鈕推出 BasketLayout 外
        val basketLayoutBtnDistance = ViewUtils.dpToPx(
            113f,
            getResources().getDisplayMetrics()
        )
        // A zero duration makes the shift immediate. translationYBy adds to the current
        // translation, which later y assignments and switchBasketState build on.
        mItemLayout.animate().setDuration(0).translationYBy(basketLayoutBtnDistance.toFloat())
            .start()
        mSwitchLayout.animate().setDuration(0).translationYBy(basketLayoutBtnDistance.toFloat())
            .start()
        // Every tap runs checkoutBasket, even while the button is styled as unavailable.
        // checkoutBasket itself skips the cart calls when the basket is empty.
        mGoToShoppingCartBtn.setOnClickListener(View.OnClickListener { checkoutBasket() })
    }

    enum class BasketState {
        OpenBasket,
        CloseBasket
    }

    // 透過 API 取得商品可售數量，依可售數量加入購物車後刷新
    fun addBasketItem(
        salePage: PromotionSalePageItem,
        skuId: Int,
        qty: Int,
        skuDisplayTitle: String,
        price: BigDecimal,
        isReplace: Boolean,
        tagTitle: String,
        tagId: String,
        listener: BasketItemTagListener
    ) {
        // The id is narrowed to Int here and widened back to Long when compared with the stored
        // lines.
        val salePageId = salePage.salePage.salePageId.toInt()
        val imageUrl = salePage.salePage.salePageImageUrl
        // Opens the panel on the first add when it is closed, that is, when the collapse view is
        // GONE.
        if (basketItemList.isEmpty()) {
            if (mCollapseView.getVisibility() == GONE) {
                switchBasketState(BasketState.OpenBasket)
            }
        }

        // Runs when the selling-quantity response arrives. The basket lookup happens then, so it
        // sees any changes made while the request was pending.
        val quantityCallback = object : QuantityCallback {
            override fun onQuantityChanged(newStock: Int) {
                val item = mItemManager.mBasketItem.salePageList.firstOrNull {
                    it.salePageId == salePageId.toLong() && it.saleProductSKUId == skuId.toLong()
                }
                // A line not yet in the basket counts as 0.
                val qtyInCart = item?.qty ?: 0
                // Replace mode passes the difference between the requested and the held quantity,
                // without checking stock. For example, qty 5 with 3 held passes 2, and qty 2 with
                // 3 held passes -1.
                if (isReplace) {
                    mItemManager.addSalePage(
                        salePageId = salePageId,
                        skuId = skuId,
                        qty = qty - qtyInCart,
                        price = price,
                        imageUrl = imageUrl,
                        skuDisplayTitle = skuDisplayTitle,
                        tagTitle = tagTitle,
                        stock = newStock,
                        tagId = tagId
                    )
                } else {
                    // Caps the total at stock. For example, qty 4 with 3 held and stock 5 gives 7
                    // > 5, so 2 is passed and onMaxQtyReached(5) fires. If the basket already
                    // holds stock or more, the amount passed is zero or negative.
                    if (qty + qtyInCart > newStock) {
                        // 庫存不夠，只能加入庫存上限的量
                        mItemManager.addSalePage(
                            salePageId = salePageId,
                            skuId = skuId,
                            qty = newStock - qtyInCart,
                            price = price,
                            imageUrl = imageUrl,
                            skuDisplayTitle = skuDisplayTitle,
                            tagTitle = tagTitle,
                            stock = newStock,
                            tagId = tagId
                        )
                        listener.onMaxQtyReached(newStock)
                    } else {
                        // 庫存夠
                        mItemManager.addSalePage(
                            salePageId = salePageId,
                            skuId = skuId,
                            qty = qty,
                            price = price,
                            imageUrl = imageUrl,
                            skuDisplayTitle = skuDisplayTitle,
                            tagTitle = tagTitle,
                            stock = newStock,
                            tagId = tagId
                        )
                    }
                }
                // Every branch ends the same way: notify the host, rebuild the grouped rows, then
                // refresh the view without forcing a full reload.
                mListener.onBasketUpdated()
                updateGroupedItems()
                updateBasketView(false)
            }
        }
        // Asks for the selling quantity of this one SKU. Adding the subscription to the composite
        // means that a detach disposes it, and the callback then never runs.
        val disposable = TorlaNixApiClient.getSellingQty(arrayListOf(skuId))
            .subscribeWith(SellingQtyObserver(quantityCallback))
        mBasketApiClient.disposableHelper.compositeDisposable.add(disposable)
    }

    /**
     * Besides the redraw, each call also starts a new promotion calculation, with no panel
     * realignment afterwards.
     */
    fun updateBasketView(isStockUpdated: Boolean) {
        updateEmptyState() //如果商品是空的，顯示空狀態並隱藏列表
        updateCheckoutButton()
        calculatePromotion(false)

        // With exactly one line the adapter is always fully refreshed. Otherwise a closed panel
        // only sets needsRefresh.
        if (basketItemList.size == 1) {
            // 只有一個商品的時候，刷新全部 Adapter
            mAdapter.notifyDataSetChanged()
        } else {
            if (isStockUpdated) {
                // 要求全部刷新時，刷新全部 Adapter
                mAdapter.notifyDataSetChanged()
            } else if (mCalculateShadow.getVisibility() === View.VISIBLE) {
                // 打開購物車的時候，刷新商品樣式
                mAdapter.notifyDataSetChanged()
            } else {
                // 收起購物車的時候，不刷新，等到下一次打開購物車的時候
                needsRefresh = true
            }
        }
    }

    //送出購物車算價錢
    fun calculatePromotion(isChangeBasketList: Boolean) {
        // Round-trips through Gson: the builder's basket is serialized, parsed as
        // PromotionEngineCalculateRequest and serialized again. Gson ignores unknown properties by
        // default, so only the request type's fields are sent.
        val json = DeviceInfo.sGson.toJson(mItemManager.mBasketItem)
        val mRequest = DeviceInfo.sGson.fromJson(json, PromotionEngineCalculateRequest::class.java)
        val requestJson = DeviceInfo.sGson.toJson(mRequest)
        val calculateCallback = object : CalculateCallback {
            // Realigns the panel first when asked to, then acts on the return code. Codes that
            // match no ApiReturnCode entry, and any code other than the two below, are ignored.
            override fun onCalculated(result: PromotionEngineCalculateReturnCode) {
                val returnCode = result.getReturnCode()
                val returnCodeEnum = CollectionUtils.findEnumByCode(returnCode, ApiReturnCode.values())
                if (isChangeBasketList) {
                    refreshBasketAfterCalculate()
                }
                if (returnCodeEnum != null) {
                    when (returnCodeEnum) {
                        ApiReturnCode.Success -> bindCalculateData(result.getData())
                        // A null message is sent to the host as an empty string.
                        ApiReturnCode.PromotionEngineNotUse -> mListener.onCalculateError(result.getMessage() ?: "")
                        else -> {}
                    }
                }
            }

            // A failed call still realigns the panel, so the switch bar that resetBasketItems
            // faded to 0 becomes visible again.
            override fun onCalculateFailed() {
                if (isChangeBasketList) {
                    refreshBasketAfterCalculate()
                }
            }
        }
        val disposable = applySchedulers(
            TorlaNixApiClient.instance.promotionService.getPromotionEngineBasketListAfterCalculate(requestJson, "AndroidApp")
        ).subscribeWith(CalculateResultObserver(calculateCallback))
        // Added to the composite, so detaching the view drops the pending result.
        mBasketApiClient.disposableHelper.compositeDisposable.add(disposable)
    }

    // 計算完成後，將按鈕與列表對齊計算列並淡入
    private fun refreshBasketAfterCalculate() {
        // Uses absolute positions, which is the closed layout. For example, a calculate row at y
        // 800 and a 40px switch bar give switch y 760 and item-list top 800.
        mSwitchLayout.y = mCalculateLayout.y - mSwitchLayout.height
        mItemLayout.y = mCalculateLayout.y
        // Fades back in the switch bar that resetBasketItems set to alpha 0.
        mSwitchLayout.animate().setDuration(100).alpha(1.0f).start()
    }

    // 顯示促銷條件、標籤、原價與推薦文字
    private fun bindCalculateData(data: PromotionEngineCalculateData?) {
        // Stays empty unless the total differs from the original total. With null data both totals
        // are null, so it stays empty.
        var originalPrice = ""
        val discountTitle = PriceFormatHelper.formatTitle(data?.promotionDiscountTitle ?: "")
        val conditionTitle = PriceFormatHelper.formatTitle(data?.promotionConditionTitle ?: "")
        val recommendTitle = PriceFormatHelper.formatTitle(data?.recommendConditionTitle ?: "")
        val tags = data?.tags
        // A null or blank tag string hides the tag view.
        if (tags.isNullOrBlank()) {
            mTag.visibility = GONE
        } else {
            mTag.text = tags
            mTag.visibility = VISIBLE
        }

        val totalConditionTitle = SpannableStringBuilder()
        // With a discount, the discount part is colored red once the threshold is reached. For
        // example, condition "Buy 2" (length 5) plus " save 10" puts red on characters 5 to the
        // end.
        if (discountTitle.isNullOrEmpty()) {
            totalConditionTitle.append(conditionTitle)
        } else {
            totalConditionTitle.append(conditionTitle + discountTitle)
            if (data != null && data.isReachedDiscountThreshold) {
                totalConditionTitle.setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.cms_color_regularRed)),
                    conditionTitle.length, totalConditionTitle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        // The original price gets a currency symbol and is shown only when it differs from the
        // discounted total.
        if (data?.totalPrice != data?.totalOriginalPrice) {
            val priceFormatter = PriceFormatHelper.parse(data?.totalOriginalPrice)
            priceFormatter.showCurrencySymbol = true
            originalPrice = priceFormatter.toString()
        }

        // When the threshold is reached, two spaces and the original price are added, struck
        // through, grey and 10dp. An empty originalPrice leaves the spans zero-length. The
        // recommendation then moves from mRecommendTitle into mTotal.
        if (data != null && data.isReachedDiscountThreshold) {
            // 達到門檻時，在條件後面加上刪除線原價
            totalConditionTitle.append("  ")
            val start = totalConditionTitle.length
            totalConditionTitle.append(originalPrice)
            totalConditionTitle.setSpan(StrikethroughSpan(), start, totalConditionTitle.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            totalConditionTitle.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.cms_color_black_40)),
                start, totalConditionTitle.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            totalConditionTitle.setSpan(AbsoluteSizeSpan(10, true), start, totalConditionTitle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            mRecommendTitle.visibility = GONE
            if (recommendTitle.isNotEmpty()) {
                mTotal.visibility = VISIBLE
                mTotal.text = recommendTitle
            } else {
                mTotal.visibility = GONE
            }
        } else {
            // When the threshold is not reached, mTotal is hidden and the recommendation, if any,
            // goes to mRecommendTitle.
            mTotal.visibility = GONE
            if (recommendTitle.isNotEmpty()) {
                mRecommendTitle.visibility = VISIBLE
                mRecommendTitle.text = recommendTitle
            } else {
                mRecommendTitle.visibility = GONE
            }
        }
        // Set last, so the text view gets the fully built and styled builder.
        mConditionTitle.text = totalConditionTitle
    }

    //增減購物車項目的數量
    fun changeItemQty(salePageId: Int, skuId: Int, quantityPicker: Int) {
        // quantityPicker is a signed delta, for example 3 + (-1) = 2, with no lower bound or stock
        // check here. A missing line is skipped, but the notify and refresh still run.
        val item = mItemManager.mBasketItem.salePageList.firstOrNull {
            it.salePageId == salePageId.toLong() && it.saleProductSKUId == skuId.toLong()
        }
        if (item != null) {
            item.qty = item.qty + quantityPicker
        }
        mListener.onBasketUpdated()
        updateGroupedItems()
        updateBasketView(false)
    }

    /**
     * Swaps the list for the empty text depending on whether the builder holds any lines.
     */
    fun updateEmptyState() {
        //購物車空狀態
        if (basketItemList.isNotEmpty()) {
            mEmptyText.setVisibility(GONE)
            mRecyclerView.setVisibility(VISIBLE)
        } else {
            mEmptyText.setVisibility(VISIBLE)
            mRecyclerView.setVisibility(GONE)
        }
    }

    //重置購物車列表
    fun resetBasketItems(resetSalePageList: List<PromotionEngineCalculateSalePage>) {
        // Hidden until the calculation below returns, when refreshBasketAfterCalculate fades it
        // back in.
        mSwitchLayout.alpha = 0f //計算完成後再淡入
        // Always clears the whole basket. The argument only decides which pages are reported and
        // whether the panel closes.
        mItemManager.mBasketItem.salePageList.clear()
        if (resetSalePageList.isEmpty()) {
            // An empty list closes the panel on a later UI loop pass through post.
            post { switchBasketState(BasketState.CloseBasket) }
        } else {
            for (item in resetSalePageList) {
                // Called once per entry, so a page with two SKUs in the list reports its id twice.
                mListener.onSalePageRemoved(item.salePageId)
            }
        }
        mListener.onBasketUpdated()
        // Passing true makes the response, or a failure, realign and reveal the panel.
        calculatePromotion(true)
        updateGroupedItems()
        updateEmptyState()
        updateCheckoutButton()
    }

    /**
     * Stops the running slide and rotate animations. clear() disposes the pending requests but
     * keeps the composite usable if the view is attached again.
     */
    public override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mItemLayout.animate().cancel()
        mSwitchLayout.animate().cancel()
        mSwitchBtnArrow.animate().cancel()
        mBasketApiClient.disposableHelper.compositeDisposable.clear()
    }

    //送出購物車
    fun checkoutBasket() {
        // 移除當下不在購物車裡的商品
        for (salePage in mSalePageList) {
            // A line from the last loaded list that is no longer in the basket (matched with the
            // sale-page type's equals) is sent to the shop's cart with quantity 0. When initBasket
            // calls this method, mSalePageList is still empty, so the loop does nothing.
            if (!basketItemList.contains(salePage)) {
                val disposable = TorlaNixApiClient.updateShoppingCartItem(
                    AppSettings.getInstance().getShopId(),
                    salePage.salePageId.toInt(),
                    salePage.saleProductSKUId.toInt(),
                    0,
                    "",
                    0
                ).subscribeWith(ReturnCodeObserver())
                mBasketApiClient.disposableHelper.compositeDisposable.add(disposable)
            }
        }
        // 如果購物車不是空的
        if (basketItemList.isNotEmpty()) {
            // Only a non-empty basket is tracked and checked out.
            mListener.onTrack("basketGoToShoppingCart")
            mListener.onCheckoutStart()
            val checkoutCallback = object : CheckoutCallback {
                override fun onCheckoutSucceeded(message: String) {
                    CountRepository.loadCount(null)
                    mListener.onCheckoutSucceeded()
                    // Taken before resetBasketItems clears the builder, so the tracking loop still
                    // has the checked-out lines.
                    val currentBasketList = basketItemList
                    resetBasketItems(currentBasketList)
                    for (salePage in currentBasketList) {
                        EventTracker.trackAddToCart(
                            salePage.qty.toLong(), salePage.salePageId.toString(),
                            salePage.saleProductTitle, salePage
                                .price.toDouble(),
                            salePage.saleProductSKUId.toString(),
                            salePage.skuDisplayTitle, getContext().getString(R.string.fa_promotion_detail)
                        )
                    }
                    // When the server sends a message, leaving the page waits until the dialog's
                    // OK is pressed.
                    if (message.isNotEmpty()) {
                        ViewUtils.showOkDialog(
                            getContext(),
                            message,
                            DialogInterface.OnClickListener { dialog: DialogInterface?, which: Int ->
                                closeBasketAndExit()
                            })
                    } else {
                        closeBasketAndExit()
                    }
                }

                // Progress updates are ignored.
                override fun onCheckoutProgress(progress: Long) {
                }
            }
            // Each basket line becomes a request through CalculateRequestFunction. A single
            // CheckoutSubscriber watches the merged stream and reports through the same callback.
            val subscriber = Observable.fromIterable(basketItemList)
                .flatMap(CalculateRequestFunction(mBasketApiClient, checkoutCallback))
                .subscribeWith(CheckoutSubscriber(mBasketApiClient.context, checkoutCallback))
            mBasketApiClient.disposableHelper.compositeDisposable.add(subscriber)
        }
    }

    /**
     * 從購物車移除商品項目
     *
     * @param salePageId Item 的 SalePageId
     * @param skuId Item 的 SkuId
     * @param adapterPosition Item 在List的 position
     */
    fun removeBasketItem(salePageId: Long, skuId: Long, adapterPosition: Int) {
        // Removes every line with both matching ids, so duplicate lines of one SKU all go at once.
        mItemManager.mBasketItem.salePageList.removeAll { item -> item.salePageId == salePageId && item.saleProductSKUId == skuId }
        mListener.onBasketUpdated()
        updateGroupedItems()
        updateEmptyState()
        updateCheckoutButton()
        calculatePromotion(false)

        // Uses the position the caller passed, which refers to the rows before updateGroupedItems
        // rebuilt the adapter's items.
        mAdapter.notifyItemRemoved(adapterPosition)
        // Runs the open transition again. If the panel already sits in the open position the
        // computed translation is 0, and only the arrow and shadow are set again.
        post { switchBasketState(BasketState.OpenBasket) }
        post { mAdapter.notifyItemChanged(adapterPosition) }

        //購物車項目都清空，則回初始狀態
        if (basketItemList.isEmpty() && mCollapseView.getVisibility() == View.VISIBLE) {
            post {
                this@PromotionBasketLayout.switchBasketState(BasketState.CloseBasket)
            }
        }
    }

    fun loadBasketItems(list: ArrayList<PromotionEngineCalculateSalePage>) {
        // The caller's list is stored, not copied. Later changes the caller makes to it affect
        // checkoutBasket's comparison.
        mSalePageList = list //存放新購物車資料拿來比對
        mItemManager.mBasketItem.salePageList.clear()

        mAdapter.notifyDataSetChanged()

        // Opens the panel if it is closed, as addBasketItem does, before the lines are added back.
        if (basketItemList.isEmpty()) {
            if (mCollapseView.getVisibility() == GONE) {
                switchBasketState(BasketState.OpenBasket)
            }
        }

        for (item in list) {
            // Each item is tagged with its first promotion tag that names a group in
            // promoteGroupList, or "" if none does. Its title and maxQty become tagTitle and
            // stock.
            val promotionTag = item.salePagePromotionTags?.firstOrNull { tag ->
                promoteGroupList.any { it.tagId == tag }
            }
            mItemManager.addSalePage(
                salePageId = item.salePageId.toInt(),
                skuId = item.saleProductSKUId.toInt(),
                qty = item.qty,
                price = item.price,
                imageUrl = item.salePageImageUrl,
                skuDisplayTitle = item.skuDisplayTitle,
                tagTitle = item.saleProductTitle ?: "",
                stock = item.maxQty,
                tagId = promotionTag ?: ""
            )
        }

        mListener.onBasketUpdated()
        updateGroupedItems()
        // Passing true forces a full adapter refresh, even when the panel is closed.
        updateBasketView(true)
    }

    fun updateCheckoutButton() {
        // Only the look changes here. The click still goes to checkoutBasket, which checks for an
        // empty basket itself.
        if (basketItemList.isEmpty()) { //無法加入購物車
            TextViewUtils.setDrawable(mGoToShoppingCartBtn, getResources().getDrawable(R.drawable.bg_basket_can_not_buy))
            mGoToShoppingCartBtn.setTextColor(getResources().getColor(R.color.basket_can_not_buy))
        } else {
            ButtonThemer.getInstance().apply(mGoToShoppingCartBtn)
        }
    }

    fun switchBasketState(state: BasketState) {
        // translation is a relative delta. degree stays 0 for close, so the arrow turns back.
        var translation = 0
        var degree = 0f
        if (state === BasketState.OpenBasket) {
            if (needsRefresh) {
                mAdapter.notifyDataSetChanged()
                mRecyclerView.scrollToPosition(0)
                needsRefresh = false
            }
            mCollapseView.visibility = VISIBLE
            // Moves the list up until its bottom meets the calculate row. For example, calc y 800,
            // item y 800 and height 400 give -400. Closing then gives 800 - 400 = +400.
            translation = (mCalculateLayout.y - mItemLayout.y - mItemLayout.height).toInt()
            degree = 180.0f
        } else if (state === BasketState.CloseBasket) {
            mCollapseView.visibility = GONE
            translation = (mCalculateLayout.y - mItemLayout.y).toInt()
        }
        // The switch bar moves by the same delta. The bar and the calculate row are disabled while
        // the list moves, so repeated taps cannot stack translations.
        mItemLayout.animate().setDuration(300).translationYBy(translation.toFloat())
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // Compares the names, which here gives the same result as comparing the enum
                    // values. The shadow shows only after a finished open, and updateBasketView
                    // reads it as the open flag.
                    if (BasketState.CloseBasket.name == state.name) {
                        mCalculateShadow.visibility = GONE
                    } else {
                        mCalculateShadow.visibility = VISIBLE
                    }
                    mSwitchLayout.isEnabled = true
                    mCalculateLayout.isEnabled = true
                }

                override fun onAnimationStart(animation: Animator) {
                    super.onAnimationStart(animation)
                    mSwitchLayout.isEnabled = false
                    mCalculateLayout.isEnabled = false
                }
            })
            .start()
        mSwitchLayout.animate().setDuration(300)
            .translationYBy(translation.toFloat())
            .start()
        mSwitchBtnArrow.animate().setDuration(300).rotation(degree).start()
    }

    /**
     * Rebuilds the adapter rows in group order. Lines whose tags match no group land under "" and
     * are left out. For example, groups A (2 lines) and B (3 lines) give group tops [0, 2] and
     * spacings [1, 4], trimmed to [1].
     */
    @VisibleForTesting
    fun updateGroupedItems() {
        // 生成列表
        var currentBasketList: List<PromotionEngineCalculateSalePage> = ArrayList()
        val spacingPositions: ArrayList<Int> = ArrayList()
        val groupTopPositions: ArrayList<Int> = ArrayList()

        promoteGroupList.forEach { group ->
            val groupItemList = groupedBasketItemList[group.tagId]
            if (!groupItemList.isNullOrEmpty()) {
                groupTopPositions.add(currentBasketList.size)
                currentBasketList = currentBasketList.plus(groupItemList)
                spacingPositions.add(currentBasketList.size - 1)
            }
        }

        // 更新分隔線的位置，最後一組後面不需要分隔線
        mItemDecoration.positions.clear()
        mItemDecoration.positions.addAll(spacingPositions)
        if (mItemDecoration.positions.isNotEmpty()) {
            // Drops the last spacing, so no divider follows the final group.
            mItemDecoration.positions.removeAt(mItemDecoration.positions.lastIndex)
        }

        // 更新 Adapter 內容
        mAdapter.items.clear()
        currentBasketList.forEachIndexed { index, salePage ->
            val group = promoteGroupList.firstOrNull { salePage.salePagePromotionTags?.any { tag -> tag == it.tagId } == true }
            // Marks the first row of each group, so the adapter can show that group's header
            // there.
            val showGroupTop = groupTopPositions.contains(index)

            mAdapter.items.add(BasketItemAdapter.ItemWrapper(salePage, group, showGroupTop))
        }
    }

    /**
     * Closes the panel first, then either asks the shopping cart to refresh and finishes the host
     * activity, or opens the login page.
     */
    private fun closeBasketAndExit() {
        switchBasketState(BasketState.CloseBasket)
        if (mFromActivity) {
            AppContextHolder.getInstance().getShoppingCartDataManager()
                .setStatus(ShoppingCartDataManager.ShoppingCartAction.GetShoppingCart)
            mFragmentActivity.finish()
        } else {
            NavigationHelper.openLoginPage(getContext())
        }
    }

    fun setBasketLoginVisibility(isVisible: Boolean) {
        if (isVisible) {
            mLogin.setVisibility(VISIBLE)
        } else {
            mLogin.setVisibility(GONE)
        }
    }

    /**
     * The adapter gets the same listener, so row clicks and basket events reach one host.
     */
    fun setOnBasketItemClickListener(listener: BasketListener) {
        mAdapter.mListener = listener
        mListener = listener
    }


    /**
     * Starts a new builder, which drops any earlier lines, and stores the host activity and
     * groups. The calculate row toggles on the collapse view's visibility, while the switch bar
     * only closes.
     */
    fun initBasket(fragmentActivity: FragmentActivity, shopId: Int, promotionId: Int, fromActivity: Boolean, groupList: List<PromotionEngineGroup>) {
        mFragmentActivity = fragmentActivity
        mFromActivity = fromActivity
        mItemManager = CalculateRequestBuilder(shopId, promotionId)
        promoteGroupList = groupList
        updateCheckoutButton()

        mSwitchLayout.setOnClickListener { switchBasketState(BasketState.CloseBasket) }
        mCalculateLayout.setOnClickListener {
            switchBasketState(if (mCollapseView.visibility == VISIBLE) BasketState.CloseBasket else BasketState.OpenBasket)
        }
        // Runs with an empty basket here, so only the calculation below reaches the server.
        checkoutBasket()
        calculatePromotion(false)
    }

    /**
     * Host callbacks. This class calls the tag-click, error, removed-page, checkout, update and
     * track callbacks; the item-level ones are not called here, and the same object is handed to
     * the adapter.
     */
    interface BasketListener {
        //購物車項目被移除時
        fun onBasketItemRemoved(
            salePageId: Long, skuId: Long, qty: Int,
            tagId: String
        )

        //購物車計算錯誤
        fun onCalculateError(message: String)

        //購物車項目被變動時
        fun onBasketItemChanged(
            salePageId: Long,
            skuId: Long,
            tagId: String,
            qty: Int
        )

        //登入文字被點擊時
        fun onBasketTagClicked()

        fun onBasketItemAdded(
            salePageId: Int, skuId: Int,
            tagTitle: String, price: BigDecimal,
            salePageImageUrl: String, skuDisplayTitle: String, qty: Int
        )

        /**
         * Sent from resetBasketItems once per cleared line, not once per distinct page.
         */
        fun onSalePageRemoved(salePageId: Long)

        fun onBasketItemUpdated(
            salePageId: Int, skuId: Int,
            tagTitle: String, price: BigDecimal,
            salePageImageUrl: String, skuDisplayTitle: String, qty: Int
        )

        //加入購物車開始
        fun onCheckoutStart()

        //購物車觸發更新動作時
        fun onBasketUpdated()

        //加入購物車成功
        fun onCheckoutSucceeded()

        //商品頁面點擊時
        fun onSalePageClicked(salePageId: Int)

        //播送購物車點擊事件
        fun onTrack(label: String)

        //購物車項目的減、加、刪除按鈕被點擊時
        fun onBasketMinusClick(salePage: PromotionEngineCalculateSalePage)

        fun onBasketPlusClick(salePage: PromotionEngineCalculateSalePage)

        fun onBasketDeleteClick(salePage: PromotionEngineCalculateSalePage)
    }
}
