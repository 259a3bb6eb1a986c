/*
 * Drives the shopping cart screen by fetching carts through the loader, routing each response by
 * its return code in handleCartResult, and turning the stored cart into a flat list of
 * ShoppingCartItem rows in onResume, which the view then renders. The state object is shared by
 * all methods: cartData is written by handleCartResult and showEmpty and read by onResume,
 * onCartCleared, onTimerTick and onPause, while items holds the rendered rows that insertItem and
 * countItems edit and scan. onCheckout must run before onResume renders a non-empty cart, because
 * most rows come from shoppingCartDataWrapper rather than from state.cartData. User actions on
 * quantities, shipping areas and checkout either call the view at once or change the repository
 * and then reload, and the reloaded cart comes back through handleCartResult.
 */
package app.shoppingcart.checkout

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.VisibleForTesting
import app.R
import app.analytics.EventTracker
import app.data.shoppingcart.ShoppingCartCallback
import app.data.shoppingcart.ShoppingCartDataManager
import app.core.list.ShoppingCartItem
import app.shoppingcart.wrapper.ShoppingCartWrapper
import app.callback.ErrorCallback
import app.config.Defaults
import app.shop.salepage.ApiReturnCode
import app.cart.oversea.ShoppingCartChecker
import app.shipping.ShippingProfileType
import e.a.a.a.clicks.CheckoutLoader
import shoppingcart.loyaltypoint.dialog.DisplayType
import shoppingcart.loyaltypoint.dialog.LoyaltyPointFooterData
import app.cart.salepage.SalePageCartItemWithArea as OverseaUnmappedSalePageItem
import app.cart.salepage.SalePageCartItem
import app.cart.salepage.SalePageCartItemBasic
import app.cart.salepage.SalePageWrapper2
import app.cart.salepage.SimpleSalePageWrapper
import app.cart.salepage.SalePageShippingTypeItem
import app.cart.salepage.SalePageCartItemWithShippingType as UnmappedSalePageItem
import app.shoppingcart.viewholder.ECouponItem
import app.shoppingcart.viewholder.GiftCouponCount
import app.util.CommonUtils
import com.torlanix.data.model.ecoupon.ECouponCouponDetail
import com.torlanix.data.model.shoppingcart.v4.DeliveryType
import com.torlanix.data.model.shoppingcart.v4.DisplayShippingType
import com.torlanix.data.model.shoppingcart.v4.LoyaltyPoint
import com.torlanix.data.model.shoppingcart.v4.PayShippingIntersectionStatus
import com.torlanix.data.model.shoppingcart.v4.PromotionList
import com.torlanix.data.model.shoppingcart.v4.ShippingArea
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import com.torlanix.data.model.shoppingcart.v4.TemperatureTypeDef
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap

/**
 * The view receives every rendering and dialog call, and the repository holds selections and
 * cached carts. The service may be null, in which case refresh, hideLoading and the reload in the
 * return-code dialog do nothing, so no new cart ever arrives.
 */
class ShoppingCartPresenter(
    val view: CartView,
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE) val repository: ShoppingCartDataManager,
    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE) val service: CheckoutLoader?
) : CartActions {

    /**
     * cartData is the last cart received, stored even when its return code does not map, and items
     * is the row list that onResume replaces as a whole.
     */
    var state = CartState()

    /**
     * Built only in onCheckout; reading it before then throws
     * UninitializedPropertyAccessException, and after a new response it still wraps whichever cart
     * onCheckout captured last.
     */
    lateinit var shoppingCartDataWrapper: ShoppingCartDataWrapper

    var shippingAreaChecker: ShoppingCartChecker = ShoppingCartChecker()

    /**
     * Set by onTimerTick when an area is picked, then cleared by onPause, so the area-changed hint
     * is checked once for each change.
     */
    var shippingAreaChanged: Boolean = false

    /**
     * Returns state.items itself, so rows added by insertItem show up here until onResume swaps in
     * a new list.
     */
    override fun getItems(): ArrayList<ShoppingCartItem> =
        state.items

    /**
     * A null cart, null cart data or null sold-out list all count as empty, so only a present,
     * non-empty list returns false.
     */
    @VisibleForTesting
    fun isSoldOutListEmpty(cartData: ShoppingCartV4?): Boolean =
        cartData?.shoppingCartData?.soldoutSalePageList?.isEmpty() ?: true

    /**
     * True when either the shipping limit flag or the pay-type limit flag is set; onResume later
     * uses the pay-type flag to choose which maximum to show.
     */
    @VisibleForTesting
    fun isOverPriceLimit(cartData: ShoppingCartV4): Boolean {
        if (cartData.shoppingCartData.checkoutType.isTotalPriceOverShippingLimit ||
            cartData.shoppingCartData.checkoutType.isTotalPriceOverPayTypeLimit
        ) {
            return true
        }
        return false
    }

    /**
     * A null flag counts as not under the limit.
     */
    @VisibleForTesting
    fun isUnderPayTypeLowerLimit(cartData: ShoppingCartV4): Boolean =
        cartData.shoppingCartData.checkoutType.totalPriceUnderPayTypeLowerLimit ?: false

    /**
     * When the item is a points-pay pair, the view gets "PointsPay" and the pair's points;
     * otherwise it gets an empty string and 0.
     */
    override fun onItemAdded(item: ShoppingCartWrapper, firstItemLayoutPosition: Int) {
        view.showItemAdded(
            item,
            getPointsPayType(item),
            getPointsPayAmount(item),
            firstItemLayoutPosition
        )
    }

    /**
     * Checks run in a fixed order and stop at the first failure: regular order period, then
     * selected shipping area, then price limits and content, then sold-out items.
     */
    override fun onCartCleared() {
        if (!repository.isRegularOrderPeriodSelected()) {
            // A missing context gives an empty alert message rather than skipping the alert.
            val message =
                view.getContext()?.getString(R.string.shoppingcart_regular_order_unselected_period_message) ?: ""
            view.showAlert(message)
            return
        }
        // A null cart also lands here, because the safe-call chain yields null.
        if (state.cartData?.shoppingCartData?.selectedShippingArea == null) {
            view.showShippingAreaRequired()
            return
        }
        val cartData = state.cartData
        // A cart within the limits passes when it has a subtotal or gift e-coupon groups, so a
        // gift group lets a subtotal of 0 pass. For example, a subtotal of 0 with one gift group
        // still goes on. If nothing passes, the view gets no call.
        if (cartData != null &&
            !isOverPriceLimit(cartData) && !isUnderPayTypeLowerLimit(cartData) &&
            (hasSubTotal(cartData) || !isGiftECouponEmpty(cartData))
        ) {
            // Sold-out items take priority over checkout; the list shown comes from
            // shoppingCartDataWrapper, so onCheckout must have run before this branch.
            if (!isSoldOutListEmpty(cartData)) {
                view.showSoldOutDialog(
                    cartData,
                    shoppingCartDataWrapper.mShoppingCartV4?.shoppingCartData?.soldoutSalePageList ?: emptyList()
                )
            } else {
                view.goToCheckout(cartData)
            }
        }
    }

    override fun onItemSelected(item: ShoppingCartWrapper, itemType: Int) {
        view.showItemSelected(item, getPointsPayType(item), getPointsPayAmount(item), itemType)
    }

    /**
     * Raises the quantity by one, capped at the quantity limit. For example, with qty 5 and max 5 no update
     * is made; the loading stops and a hint with the max is shown instead.
     */
    override fun onItemRemoved(item: ShoppingCartWrapper) {
        val currentQty = item.qty
        val nextQty = currentQty + 1

        // The limit is inclusive: qty 4 with limit 5 becomes 5, and the view gets the old value 4
        // so it can compare the two.
        if (nextQty <= item.qtyLimit) {
            item.setQty(nextQty)
            view.updateItemQty(item, currentQty)
        } else {
            view.stopLoading()
            val qtyLimitHint = view.getContext()?.getString(R.string.shoppingcart_qty_limit_hint) ?: ""
            // The limit is passed as a String to the format pattern; a missing context gives an
            // empty pattern, so the toast is empty.
            val hint = String.format(qtyLimitHint, item.qtyLimit.toString())
            view.showToast(hint, 0)
        }
    }

    /**
     * Lowers the quantity by one but never below 1. For example, qty 2 becomes 1 and the view gets
     * the old value 2; at qty 1 the view is asked to confirm deleting the row, with position -1.
     */
    override fun onItemFavorited(item: ShoppingCartWrapper) {
        val currentQty = item.qty
        val nextQty = currentQty - 1

        if (nextQty >= 1) {
            item.setQty(nextQty)
            view.updateItemQty(item, currentQty)
        } else {
            view.confirmDeleteItem(item, item.getViewType(), -1)
        }
    }

    /**
     * The deselection reaches the repository before hideLoading sends the reload, so the new cart
     * is requested after the change.
     */
    override fun onItemDeleted(firstItemLayoutPosition: Int) {
        view.showLoading()
        repository.deselectGiftECoupon(firstItemLayoutPosition)
        hideLoading()
    }

    /**
     * Item type 3 clears the sold-out pages, types 4, 7, 17, 25, 27 and 28 update the unavailable
     * pages with the item, and other types change nothing in the repository.
     */
    override fun onItemQtyChanged(item: ShoppingCartWrapper, itemType: Int) {
        when (itemType) {
            3 -> repository.clearSoldOutSalePages()
            4, 7, 17, 25, 27, 28 -> repository.updateUnavailableSalePages(item)
        }
        // Type 27 reloads through refresh, which keeps the checkout selections; every other type
        // reloads through hideLoading, which clears them first.
        if (itemType == 27) {
            refresh()
        } else {
            hideLoading()
        }
    }

    override fun onItemShared(item: ShoppingCartWrapper) {
        // Only the repository is updated here; no reload or view call follows.
        repository.applyWrapperToSalePages(item)
    }

    /**
     * Branches on the repository status ordinal; an ordinal outside 0 to 2 leaves only the
     * showLoading call.
     */
    override fun showEmpty() {
        view.showLoading()
        when (repository.getStatus().ordinal) {
            0 -> {
                // Uses the repository's cached cart with no network call; a null cart gives a null
                // result, so handleCartResult only stores null.
                val item = repository.shoppingCart
                state.cartData = item
                handleCartResult(
                    if (item != null) ApiReturnCode.from(item.returnCode) else null,
                    item
                )
            }
            1 -> {
                // Switches the status to FromJson before fetching, so the next showEmpty takes the
                // same path unless something resets the status.
                repository.setStatus(ShoppingCartDataManager.ShoppingCartAction.FromJson)
                refresh()
            }
            2 -> {
                repository.setStatus(ShoppingCartDataManager.ShoppingCartAction.FromJson)
                hideLoading()
            }
        }
    }

    override fun showLoading() {
        // Only clears the rows; it makes no view call.
        state.items.clear()
    }

    /**
     * Despite its name, this clears the checkout selections and then loads the cart; success goes
     * through handleCartResult and failure shows the load error.
     */
    override fun hideLoading() {
        repository.clearCheckoutSelections()
        service?.load(
            object : ShoppingCartCallback {
                override fun onSuccess(shoppingCartV4: ShoppingCartV4) {
                    val result = ApiReturnCode.from(shoppingCartV4.returnCode)
                    handleCartResult(result, shoppingCartV4)
                }
            },
            object : ErrorCallback {
                override fun onError() {
                    view.showLoadError()
                }
            }
        )
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        // The flag is read with a default of false, so a null bundle or a missing key hides the
        // message.
        if (savedInstanceState?.getBoolean("com.torlanix.shoppingcartv4.nospace", false) == true) {
            view.showNoSpaceMessage()
            // Resets the flag in the same bundle, so the no-space message is shown once and a
            // later restore from that bundle hides it.
            savedInstanceState?.putBoolean("com.torlanix.shoppingcartv4.nospace", false)
        } else {
            view.hideNoSpaceMessage()
        }
    }

    /**
     * Unlike hideLoading, this keeps the repository's checkout selections and passes no error
     * callback.
     */
    override fun refresh() {
        service?.getShoppingCart(object : ShoppingCartCallback {
            override fun onSuccess(shoppingCartV4: ShoppingCartV4) {
                val result = ApiReturnCode.from(shoppingCartV4.returnCode)
                handleCartResult(result, shoppingCartV4)
            }
        })
    }

    /**
     * Looks up the shipping area that matches both id and deliveryTypeId; it returns quietly when
     * there is no cart or no area list, and does nothing when no area matches.
     */
    override fun onTimerTick(id: Long, deliveryTypeId: Int) {
        var selectedArea: ShippingArea? = null
        val currentShippingArea =
            state.cartData ?: return
        val shippingArea = currentShippingArea.shoppingCartData?.shippingAreaList ?: return
        for (area in shippingArea) {
            // Null entries are skipped, and the first match wins because of the break.
            if (area != null && area.id == id && area.deliveryTypeId == deliveryTypeId) {
                selectedArea = area
                break
            }
        }
        if (selectedArea != null) {
            // Marks the change for onPause, stores the selection in the repository, then reloads
            // through hideLoading.
            shippingAreaChanged = true
            repository.selectShippingArea(selectedArea)
            view.showLoading()
            hideLoading()
        }
    }

    /**
     * Rebuilds all rows in a fixed section order: available groups, insufficient points, no
     * period, sold out, unmapped, promotions, e-coupon, gift coupon count, shipping fees and
     * footer. It then stores them, renders them, and shows the price limit, the shipping area and
     * the loyalty footer. The emptiness and limit checks read state.cartData, but the rows read
     * shoppingCartDataWrapper's cart.
     */
    override fun onResume() {
        val currentCart = state.cartData
        if (currentCart == null || currentCart.shoppingCartData == null) {
            view.showEmptyCart()
            return
        }
        currentCart.run {

            // The cart counts as empty only when all seven lists are null or empty; promotions and
            // coupons alone do not stop the empty state.
            val isCartEmpty = (this.shoppingCartData?.salePageGroupList?.isEmpty() ?: true) &&
                isSoldOutListEmpty(this) &&
                (this.shoppingCartData?.unMappingCheckoutSalePageList?.isEmpty() ?: true) &&
                (this.shoppingCartData?.unReachPurchaseExtraAmountThresholdSalePageList?.isEmpty() ?: true) &&
                (this.shoppingCartData?.insufficientPointsSalePageList?.isEmpty() ?: true) &&
                isGiftECouponEmpty(this) &&
                (this.shoppingCartData?.noAvailableCheckoutPeriodSalePageList?.isEmpty() ?: true)

            if (isCartEmpty) {
                view.showEmptyCart()
                return
            }

            val items = ArrayList<ShoppingCartItem>()
            val wrapper = shoppingCartDataWrapper

            val regularItems = ArrayList<ShoppingCartItem>()
            val refrigeratedItems = ArrayList<ShoppingCartItem>()
            val frozenItems = ArrayList<ShoppingCartItem>()
            val availableItems = ArrayList<ShoppingCartItem>()

            // Ordinal 0 takes the main groups and ordinal 1 the gift e-coupon groups, both sorted
            // into the same temperature lists, so gift groups follow the main groups inside each
            // temperature. Any further enum value throws.
            for (salePageType in ShoppingCartDataWrapper.SalePageType.values()) {
                val salePageGroupList = when (salePageType.ordinal) {
                    0 -> wrapper.mShoppingCartV4?.shoppingCartData?.salePageGroupList ?: emptyList()
                    1 -> wrapper.mShoppingCartV4?.shoppingCartData?.salePageGiftECouponGroupList ?: emptyList()
                    else -> throw NoWhenBranchMatchedException()
                }
                for (salePageGroup in salePageGroupList) {
                    // A temperature code that TemperatureTypeDef.from cannot map skips the group,
                    // and mapped values other than the three below are ignored.
                    when (TemperatureTypeDef.from(salePageGroup.temperatureTypeDef) ?: continue) {
                        TemperatureTypeDef.Normal -> {
                            wrapper.addSalePageGroup(salePageType, regularItems, salePageGroup)
                        }
                        TemperatureTypeDef.Refrigerator -> {
                            // Refrigerated and frozen lists get one header row before their first
                            // group, and later groups are added after it; normal groups get no
                            // header. For example, two refrigerated groups give header, group 1,
                            // group 2.
                            if (wrapper.hasItemType(refrigeratedItems, RefrigeratedHeaderItem::class.java)) {
                                wrapper.addSalePageGroup(salePageType, refrigeratedItems, salePageGroup)
                            } else {
                                refrigeratedItems.add(
                                    RefrigeratedHeaderItem(
                                        salePageGroup.temperatureTypeDef,
                                        wrapper.getDecorHeight(14)
                                    )
                                )
                                wrapper.addSalePageGroup(salePageType, refrigeratedItems, salePageGroup)
                            }
                        }
                        TemperatureTypeDef.Freezer -> {
                            if (wrapper.hasItemType(frozenItems, FrozenHeaderItem::class.java)) {
                                wrapper.addSalePageGroup(salePageType, frozenItems, salePageGroup)
                            } else {
                                frozenItems.add(
                                    FrozenHeaderItem(
                                        salePageGroup.temperatureTypeDef,
                                        wrapper.getDecorHeight(14)
                                    )
                                )
                                wrapper.addSalePageGroup(salePageType, frozenItems, salePageGroup)
                            }
                        }
                        else -> {}
                    }
                }
            }

            val reachPurchaseExtraAmountItems = ArrayList<ShoppingCartItem>()
            val unReachPurchaseList =
                wrapper.mShoppingCartV4?.shoppingCartData?.unReachPurchaseExtraAmountThresholdSalePageList
            if (unReachPurchaseList != null) {
                val arrayList = arrayListOf<ShoppingCartItem>()
                for (i in unReachPurchaseList.indices) {
                    var decorHeight = 0
                    // In this and each following section, only the first row gets the
                    // getDecorHeight(14) spacing and later rows get 0.
                    if (i == 0) {
                        decorHeight = wrapper.getDecorHeight(14)
                    }
                    arrayList.add(
                        SalePageCartItemBasic(
                            unReachPurchaseList[i],
                            wrapper.mShoppingCartV4!!.shoppingCartData.selectedECouponSlaveId.toInt(),
                            decorHeight,
                        )
                    )
                }
                reachPurchaseExtraAmountItems.addAll(arrayList)
            }

            // The available block keeps the order normal, refrigerated, frozen, then items below
            // the extra-purchase threshold.
            availableItems.addAll(regularItems)
            availableItems.addAll(refrigeratedItems)
            availableItems.addAll(frozenItems)
            availableItems.addAll(reachPurchaseExtraAmountItems)
            items.addAll(availableItems)

            val yourPointsIsNotEnoughWrapper = arrayListOf<ShoppingCartItem>()
            val yourPointsIsNotEnoughItems = wrapper.mShoppingCartV4?.shoppingCartData?.insufficientPointsSalePageList
            if (yourPointsIsNotEnoughItems != null) {
                val arrayList = ArrayList<ShoppingCartItem>()
                for ((index, salePageWrapper2) in yourPointsIsNotEnoughItems.withIndex()) {
                    var decorHeight = 0
                    if (index == 0) {
                        decorHeight = wrapper.getDecorHeight(14)
                    }
                    arrayList.add(
                        SalePageWrapper2(
                            salePageWrapper2,
                            wrapper.mShoppingCartV4!!.shoppingCartData.selectedECouponSlaveId.toInt(),
                            decorHeight
                        )
                    )
                }
                yourPointsIsNotEnoughWrapper.addAll(arrayList)
            }
            // An empty or null list adds nothing, so no section or spacing appears.
            items.addAll(yourPointsIsNotEnoughWrapper)

            val noAvailableWrapper = arrayListOf<ShoppingCartItem>()
            val noAvailableItems = wrapper.mShoppingCartV4?.shoppingCartData?.noAvailableCheckoutPeriodSalePageList
            if (noAvailableItems != null) {
                for ((index, salePageWrapper) in noAvailableItems.withIndex()) {
                    var decorHeight = 0
                    if (index == 0) {
                        decorHeight = wrapper.getDecorHeight(14)
                    }
                    noAvailableWrapper.add(
                        SimpleSalePageWrapper(
                            salePageWrapper,
                            wrapper.mShoppingCartV4!!.shoppingCartData.selectedECouponSlaveId.toInt(),
                            decorHeight
                        )
                    )
                }
            }
            items.addAll(noAvailableWrapper)

            val soldOutWrappers = arrayListOf<ShoppingCartItem>()
            val soldOutWrapperList = wrapper.mShoppingCartV4?.shoppingCartData?.soldoutSalePageList
            if (soldOutWrapperList?.isNotEmpty() == true) {
                for ((index, soldOutWrapper) in soldOutWrapperList.withIndex()) {

                    val current = arrayListOf<ShoppingCartItem>()

                    var decorHeight = 0
                    if (index == 0) {
                        decorHeight = wrapper.getDecorHeight(14)
                    }

                    current.add(
                        SalePageCartItem(
                            soldOutWrapper,
                            wrapper.mShoppingCartV4!!.shoppingCartData.selectedECouponSlaveId.toInt(),
                            decorHeight
                        )
                    )

                    soldOutWrappers.addAll(current)
                }
            }
            items.addAll(soldOutWrappers)

            // May be null; it is only passed on to the shipping profile wording.
            val context: Context? = view.getContext()
            val checkoutFreeze = arrayListOf<ShoppingCartItem>()
            val canNotCheckoutItems =
                wrapper.mShoppingCartV4?.shoppingCartData?.unMappingCheckoutSalePageList
            if (canNotCheckoutItems != null) {
                val salePageList = ArrayList<ShoppingCartItem>()
                val giftSalePageList = ArrayList<ShoppingCartItem>()
                for (i in canNotCheckoutItems.indices) {
                    var decorHeight = 0
                    if (i == 0) {
                        decorHeight = wrapper.getDecorHeight(14)
                    }
                    // The name starts as the default. With a selected group it becomes the group's
                    // name, or the profile type's wording when that name is empty, falling back to
                    // the default when the type is unknown. Then any selected delivery type with
                    // the item's temperature replaces it, and the last such match wins because
                    // there is no break.
                    var typeName: String = wrapper.defaultShippingTypeName
                    val selectedGroup = wrapper.mShoppingCartV4!!.shoppingCartData.selectedCheckoutShippingTypeGroup
                    if (selectedGroup != null) {
                        val list = selectedGroup.deliveryTypeList
                        typeName = if (CommonUtils.isEmpty(selectedGroup.name)) {
                            val from = ShippingProfileType.from(selectedGroup.shippingProfileTypeDef)
                            from?.getWording(context) ?: wrapper.defaultShippingTypeName
                        } else {
                            selectedGroup.name
                        }
                        for (deliveryType in list) {
                            if (deliveryType.isSelected &&
                                deliveryType.temperatureTypeDef == canNotCheckoutItems[i].temperatureTypeDef
                            ) {
                                typeName = deliveryType.typeName
                            }
                        }
                    }
                    // Gift e-coupon pages are held apart and added after all other unmapped pages.
                    if (canNotCheckoutItems[i].isGiftECouponSalePage) {
                        giftSalePageList.add(
                            SalePageShippingTypeItem(canNotCheckoutItems[i], typeName, decorHeight)
                        )
                    } else {
                        if (canNotCheckoutItems[i].payShippingIntersectionStatus ==
                            PayShippingIntersectionStatus.OverseaNoIntersection
                        ) {
                            val shippingArea =
                                wrapper.mShoppingCartV4!!.shoppingCartData?.selectedShippingArea
                            // With delivery types shown, an area named A with delivery type B
                            // reads "A(B)", and a missing part becomes empty; with no selected
                            // area the label is an empty string.
                            val shippingAreaName = if (shippingArea?.isDisplayDeliveryType == true) {
                                "${shippingArea.name ?: ""}(${shippingArea.deliveryTypeName ?: ""})"
                            } else {
                                shippingArea?.name
                            }
                            salePageList.add(
                                OverseaUnmappedSalePageItem(
                                    canNotCheckoutItems[i],
                                    wrapper.mShoppingCartV4!!.shoppingCartData.selectedECouponSlaveId.toInt(),
                                    shippingAreaName ?: "",
                                    decorHeight
                                )
                            )
                        } else {
                            salePageList.add(
                                UnmappedSalePageItem(
                                    canNotCheckoutItems[i],
                                    wrapper.mShoppingCartV4!!.shoppingCartData.selectedECouponSlaveId.toInt(),
                                    typeName,
                                    decorHeight
                                )
                            )
                        }
                    }
                }
                checkoutFreeze.addAll(salePageList)
                checkoutFreeze.addAll(giftSalePageList)
            }
            items.addAll(checkoutFreeze)

            val promotionList = arrayListOf<ShoppingCartItem>()
            val promotions = ArrayList<PromotionList>()
            val disablePromotions = ArrayList<PromotionList>()
            // A null match flag counts as unmatched; matched promotions come first, and each group
            // goes to getPromotionItems with its own type code.
            wrapper.mShoppingCartV4?.shoppingCartData?.promotionList?.let {
                for (item in it) {
                    if (item.isPromotionMatchCondition == true) {
                        promotions.add(item)
                    } else {
                        disablePromotions.add(item)
                    }
                }

                promotionList.addAll(wrapper.getPromotionItems(promotions, 10))
                promotionList.addAll(wrapper.getPromotionItems(disablePromotions, 11))
            }
            items.addAll(promotionList)

            val selectedECouponId: Int = wrapper.mShoppingCartV4?.shoppingCartData?.selectedECouponSlaveId!!.toInt()
            val count = wrapper.getECouponCount()
            val deductPrice: BigDecimal =
                wrapper.mShoppingCartV4?.shoppingCartData?.eCouponDiscount ?: BigDecimal.ZERO
            val enableStatus = wrapper.mShoppingCartV4?.shoppingCartData?.enableECouponSelect ?: false

            val couponList = ArrayList<ShoppingCartItem>()
            val eCouponDetails = ArrayList<ECouponCouponDetail>()
            val eCoupons = ArrayList<ShoppingCartItem>()

            // Because && binds before ||, the coupon branches run when there is neither a code nor
            // a positive count, or when selection is enabled; otherwise a single
            // COUPON_ALL_EXCLUDES_SALEPAGE row is added.
            if (!wrapper.hasECouponCode() && count <= 0 || enableStatus) {
                // The branches are tried in order, and a state matching none adds no coupon row.
                // For example, enabled with a code, count 0 and selected id 0 gives EMPTY_COUPON,
                // while no code, count 0 and id 0 gives no row.
                if (wrapper.isECouponCannotUseNow() && count > 0 && wrapper.hasECouponCode()) {
                    couponList.add(ECouponItem(ECouponType.CODE_COUPON, null, deductPrice))
                } else if (wrapper.isECouponCannotUseNow() && count > 0 && !wrapper.hasECouponCode()) {
                    couponList.add(ECouponItem(ECouponType.INVALID_COUPON, null, deductPrice))
                } else if (selectedECouponId > 0) {
                    eCouponDetails.addAll(
                        wrapper.mShoppingCartV4?.shoppingCartData?.eCouponCouponDetailList ?: emptyList()
                    )
                    // The details are narrowed by ECouponIdPredicate for the selected id, and each
                    // remaining detail becomes its own ENABLE_COUPON row.
                    CommonUtils.filter(eCouponDetails, ECouponIdPredicate(selectedECouponId))
                    eCouponDetails.forEach { couponDetail ->
                        couponList.add(ECouponItem(ECouponType.ENABLE_COUPON, couponDetail, deductPrice))
                    }
                } else if (wrapper.hasECouponCode() && count == 0) {
                    couponList.add(ECouponItem(ECouponType.EMPTY_COUPON, null, deductPrice))
                } else if ((wrapper.hasECouponCode() || count > 0) && selectedECouponId == 0) {
                    couponList.add(ECouponItem(ECouponType.GROUP_NOT_USE, null, deductPrice))
                }
            } else {
                couponList.add(ECouponItem(ECouponType.COUPON_ALL_EXCLUDES_SALEPAGE, null, deductPrice))
            }

            eCoupons.addAll(couponList)
            items.addAll(eCoupons)

            val giftECouponDetails = ArrayList<ShoppingCartItem>()
            wrapper.mShoppingCartV4?.shoppingCartData?.giftECouponCouponDetailList?.run {
                // One count row appears only when the list is non-empty, and a null isSelected
                // counts as unselected; for example, three details with two selected give
                // GiftCouponCount(2).
                if (this.isNotEmpty()) {
                    var selectedCount = 0
                    this.forEach { couponDetail ->
                        if (couponDetail.isSelected == true) {
                            selectedCount++
                        }
                    }
                    giftECouponDetails.add(GiftCouponCount(selectedCount))
                }
            }
            items.addAll(giftECouponDetails)

            val shippingFees = ArrayList<ShoppingCartItem>()
            wrapper.mShoppingCartV4?.shoppingCartData?.selectedCheckoutShippingTypeGroup.run {
                if (this != null) {
                    // Only the first selected delivery type decides whether the fee hints are shown
                    if (deliveryTypeList?.firstOrNull { it.isSelected }?.isCanDefaultSelected == true) {
                        val shoppingCartDeliveryTypes = ArrayList<DeliveryType>()
                        shoppingCartDeliveryTypes.addAll(deliveryTypeList)
                        // Only delivery types kept by OverPriceShippingPredicate get fee rows; if
                        // none remain, the fee section is empty.
                        CommonUtils.filter(shoppingCartDeliveryTypes, OverPriceShippingPredicate.instance)
                        if (shoppingCartDeliveryTypes.isNotEmpty()) {
                            val salePageWrapper = wrapper.mShoppingCartV4!!.shoppingCartData.salePageGroupList
                            val displayShippingTypeList =
                                wrapper.mShoppingCartV4!!.shoppingCartData.checkoutType.displayShippingTypeList

                            val shippingFeeNormal = arrayListOf<ShoppingCartItem>()
                            val shippingFeeRefrigeration = arrayListOf<ShoppingCartItem>()
                            val shippingFeeFreezer = arrayListOf<ShoppingCartItem>()

                            val normalPayTypes = arrayListOf<DeliveryType>()
                            val refrigerationPayTypes = arrayListOf<DeliveryType>()
                            val freezerPayTypes = arrayListOf<DeliveryType>()
                            val payTypes = arrayListOf<DeliveryType>()

                            val temperatureScalePrice: MutableMap<String?, BigDecimal?> =
                                HashMap<String?, BigDecimal?>()

                            val shoppingCartSalePageGroups = wrapper.mShoppingCartV4?.shoppingCartData?.salePageGroupList
                            // Maps each temperature code to its group's total payment; a later
                            // group with the same code overwrites an earlier one.
                            shoppingCartSalePageGroups?.forEach {
                                temperatureScalePrice[it.getTemperatureTypeDef()] = it.totalPayment
                            }

                            // Only delivery types whose temperature has a group total are
                            // bucketed; return@forEach skips a type whose code cannot be mapped
                            // and moves on to the next one.
                            shoppingCartDeliveryTypes.forEach { type ->
                                if (temperatureScalePrice[type.temperatureTypeDef] != null) {
                                    val temperatureTypeDef =
                                        TemperatureTypeDef.from(type.temperatureTypeDef)
                                    when (temperatureTypeDef ?: return@forEach) {
                                        TemperatureTypeDef.Normal -> normalPayTypes.add(type)
                                        TemperatureTypeDef.Refrigerator -> refrigerationPayTypes.add(type)
                                        TemperatureTypeDef.Freezer -> freezerPayTypes.add(type)
                                        else -> {}
                                    }
                                }
                            }

                            payTypes.addAll(normalPayTypes)
                            payTypes.addAll(refrigerationPayTypes)
                            payTypes.addAll(freezerPayTypes)

                            // The first non-empty bucket, checked in the order normal,
                            // refrigerated, freezer, gets the wider spacing. For example, with no
                            // normal types, the refrigerated rows get getDecorHeight(14) and the
                            // freezer rows get getDecorHeight(7).
                            val subTotalTemperatureTypeDef = when {
                                normalPayTypes.size > 0 -> TemperatureTypeDef.Normal
                                refrigerationPayTypes.size > 0 -> TemperatureTypeDef.Refrigerator
                                freezerPayTypes.size > 0 -> TemperatureTypeDef.Freezer
                                else -> TemperatureTypeDef.None
                            }

                            for (i in payTypes.indices) {
                                val temperatureTypeDef =
                                    TemperatureTypeDef.from(payTypes[i].temperatureTypeDef)
                                val totalPayment = temperatureScalePrice[payTypes[i].temperatureTypeDef]

                                // The amount still missing to reach the type's price: overPrice
                                // 1000 against a total of 800 gives 200, and the value goes
                                // negative once the total passes it.
                                val diff = (payTypes[i].overPrice.subtract(totalPayment))
                                if (temperatureTypeDef != TemperatureTypeDef.Unknown) {
                                    val decorHeight = if (temperatureTypeDef == subTotalTemperatureTypeDef) {
                                        wrapper.getDecorHeight(14)
                                    } else {
                                        wrapper.getDecorHeight(7)
                                    }

                                    var displayType: DisplayShippingType? = null
                                    // With no break, the last display type that matches the
                                    // profile wins, and it stays null when none matches.
                                    for (shoppingCartDeliveryType in displayShippingTypeList) {
                                        if (shoppingCartDeliveryType.shippingProfileTypeDef == payTypes[i].shippingProfileTypeDef) {
                                            displayType = shoppingCartDeliveryType
                                        }
                                    }

                                    when (temperatureTypeDef) {
                                        TemperatureTypeDef.Normal -> {
                                            shippingFeeNormal.add(
                                                ShippingFeeItem(
                                                    payTypes[i], diff, salePageWrapper, displayType, decorHeight
                                                )
                                            )
                                        }
                                        TemperatureTypeDef.Refrigerator -> {
                                            shippingFeeRefrigeration.add(
                                                ShippingFeeItem(
                                                    payTypes[i], diff, salePageWrapper, displayType, decorHeight
                                                )
                                            )
                                        }
                                        TemperatureTypeDef.Freezer -> {
                                            shippingFeeFreezer.add(
                                                ShippingFeeItem(
                                                    payTypes[i], diff, salePageWrapper, displayType, decorHeight
                                                )
                                            )
                                        }
                                        else -> {}
                                    }
                                }
                            }

                            shippingFees.addAll(shippingFeeNormal)
                            shippingFees.addAll(shippingFeeRefrigeration)
                            shippingFees.addAll(shippingFeeFreezer)
                        }
                    }
                }
            }
            items.addAll(shippingFees)

            val footer = ArrayList<ShoppingCartItem>()
            // The footer is a single summary row, added whenever cart data is present.
            wrapper.mShoppingCartV4?.shoppingCartData?.run {
                val footerList = ArrayList<ShoppingCartItem>()

                val decorHeight = wrapper.getDecorHeight(14)
                val item = ShoppingCartDataItem(this, decorHeight)
                footerList.add(item)
                footer.addAll(footerList)
            }
            items.addAll(footer)

            // The rows are stored before rendering, replacing the list that insertItem and
            // countItems work on.
            state.items = items

            view.renderShoppingCart(this)

            // Being over the limit takes precedence over being under it; only when neither applies
            // is checkout enabled, using the same rule as onCartCleared: a positive subtotal or at
            // least one gift group.
            when {
                isOverPriceLimit(this) -> {
                    // The pay-type maximum is shown when that flag is set; otherwise the shipping
                    // maximum is shown.
                    val maximumPrice = if (
                        shoppingCartData.checkoutType.isTotalPriceOverPayTypeLimit
                    )
                        shoppingCartData.checkoutType.maxOverLimitPayTypePrice
                    else
                        shoppingCartData.checkoutType.shippingMaxPriceLimit

                    view.showOverMaxPriceLimit(maximumPrice)
                }
                isUnderPayTypeLowerLimit(this) -> {
                    view.showUnderMinPriceLimit(shoppingCartData.checkoutType.minUnderLimitPayTypePrice)
                }
                else -> {
                    view.hidePriceLimit()
                    if (hasSubTotal(this) ||
                        !isGiftECouponEmpty(this)
                    ) {
                        view.enableCheckout()
                    } else {
                        view.disableCheckout()
                    }
                }
            }

            // Reads state.cartData rather than the wrapper; a missing subtotal is shown as zero.
            view.showShippingArea(
                state.cartData?.shoppingCartData?.canOverseaShipping == true,
                state.cartData?.shoppingCartData?.shippingAreaList ?: emptyList(),
                state.cartData?.shoppingCartData?.selectedShippingArea,
                state.cartData?.shoppingCartData?.subTotalPayment ?: BigDecimal.ZERO
            )

            val loyaltyPoint: LoyaltyPoint? = state.cartData?.shoppingCartData?.loyaltyPoint
            val loyaltyPointFooterData = loyaltyPoint.run {
                val temp: String = this?.displayType ?: ""

                // A null loyalty point gives an empty name, which, like any unknown name, makes
                // valueOf throw, so the footer falls back to Hide.
                val type = try {
                    DisplayType.valueOf(temp)
                } catch (ex: Exception) {
                    DisplayType.Hide
                }

                // Discount and point amounts are made positive for display, so a discountPrice of
                // -50 is shown as 50, and every missing field falls back to zero, false or an
                // empty string.
                LoyaltyPointFooterData(
                    type,
                    this?.loyaltyPointConvertRatio?.points ?: BigDecimal.ZERO,
                    this?.loyaltyPointConvertRatio?.dollars ?: BigDecimal.ZERO,
                    this?.isUsing ?: false,
                    (this?.discountPrice ?: BigDecimal.ZERO).abs(),
                    this?.totalBalancePoint ?: BigDecimal.ZERO,
                    (this?.totalPointsPay?.totalPoints ?: BigDecimal.ZERO).abs(),
                    this?.prompt ?: "",
                    this?.ruleDescription ?: "",
                    this?.description ?: "",
                    (this?.checkoutDiscountPrice ?: BigDecimal.ZERO).abs(),
                    (this?.checkoutPoints ?: BigDecimal.ZERO).abs()
                )
            }
            view.showLoyaltyPoint(loyaltyPointFooterData, LoyaltyPointUpdater(this@ShoppingCartPresenter))
        }
    }

    /**
     * Stores the cart before checking the result, so even an unmapped return code replaces
     * state.cartData. The branches below are chosen by the result's ordinal.
     */
    @VisibleForTesting
    fun handleCartResult(
        result: ApiReturnCode?,
        cartData: ShoppingCartV4?
    ) {
        state.cartData = cartData

        if (result == null) {
            return
        }

        when (result.ordinal) {
            // Stops loading and shows the server message, with an empty string when there is no
            // cart.
            27 -> {
                view.stopLoading()
                view.showAlert(cartData?.message ?: "")
            }
            10, 15, 17 -> {
                val locationId: Int? = cartData?.shoppingCartData?.locationInfoEntity?.locationId
                var locationName: String? = cartData?.shoppingCartData?.locationInfoEntity?.locationName
                // A null or negative location id is stored as 0, and the name is kept only for a
                // positive id. For example, id -1 gives 0 and "", id 0 gives 0 and "", and id 5
                // with name X gives 5 and X.
                Defaults.default_Id = if (locationId != null && locationId >= 0) locationId else 0
                if (locationId == null || locationId < 0 || locationId == 0) {
                    locationName = ""
                }
                Defaults.default_name = locationName ?: ""

                view.onShoppingCartLoaded(cartData)
                // Tracks the repository's cached cart, not the cartData passed in.
                EventTracker.trackCheckout(this.repository.shoppingCart)
            }
            11 -> {
                view.stopLoading()
                // Shows the empty cart first, then the alert over it.
                view.showEmptyCart()
                view.showAlert(cartData?.message ?: "")
            }
            12 -> {
                // The single dialog button only dismisses the dialog.
                view.showAlertDialog(
                    cartData?.message ?: "",
                    DialogClickListener(0, this, cartData)
                )
            }
            13 -> {
                // Reloads at once, clearing the checkout selections.
                hideLoading()
            }
            14 -> {
                // The first listener reloads through refresh, and the second dismisses the dialog.
                view.showConfirmDialog(
                    cartData?.message ?: "",
                    DialogClickListener(1, this, cartData),
                    DialogClickListener(2, this, cartData)
                )
            }
            16 -> {
                view.onShoppingCartLoaded(cartData)
                view.showAlert(cartData?.message ?: "")
            }
            18 -> {
                // The first listener fetches the cart again and feeds the result back into this
                // method; the second dismisses the dialog.
                view.showConfirmDialog(
                    cartData?.message ?: "",
                    DialogInterface.OnClickListener { _, _ ->
                        service?.getShoppingCart(object : ShoppingCartCallback {
                            override fun onSuccess(shoppingCartV4: ShoppingCartV4) {
                                handleCartResult(ApiReturnCode.from(shoppingCartV4.returnCode), shoppingCartV4)
                            }
                        })
                    },
                    DialogClickListener(3, this, cartData)
                )
            }
            else -> {
                view.stopLoading()
                view.showAlert(cartData?.message ?: "")
            }
        }
    }

    override fun onCheckout() {
        // Captures state.cartData as it is now, so it must be called again after a new response
        // for onResume rows and the sold-out dialog to match that response.
        shoppingCartDataWrapper = ShoppingCartDataWrapper(state.cartData, repository)
    }

    @VisibleForTesting
    fun hasSubTotal(cartData: ShoppingCartV4): Boolean {
        val subTotalPayment = cartData.shoppingCartData?.subTotalPayment?:BigDecimal.ZERO
        // compareTo ignores scale, so 0.00 counts as no subtotal, and a null subtotal is treated
        // as zero.
        return subTotalPayment.compareTo(BigDecimal.ZERO) > 0
    }

    @VisibleForTesting
    fun isGiftECouponEmpty(cartData: ShoppingCartV4?): Boolean =
        cartData?.run {
            this.shoppingCartData?.run {
                this.salePageGiftECouponGroupList?.isEmpty() ?: true
            } ?: true
        } ?: true

    @VisibleForTesting
    fun getPointsPayType(item: ShoppingCartWrapper): String =
        if (item.isPointsPayPair) "PointsPay" else ""

    @VisibleForTesting
    fun getPointsPayAmount(item: ShoppingCartWrapper) =
        if (item.isPointsPayPair) item.pairsPoints else 0

    override fun onPause() {
        // Clears the flag before checking, so the hint is shown at most once per area change, and
        // only when the checker finds an oversea item with no intersection in the current cart
        // data.
        if (shippingAreaChanged) {
            shippingAreaChanged = false
            if (shippingAreaChecker.hasOverseaNoIntersection(state.cartData?.shoppingCartData)) {
                view.showShippingAreaChangedHint()
            }
        }
    }

    override fun insertItem(position: Int, item: ShoppingCartItem) {
        // Follows ArrayList.add rules: the position must be between 0 and the list size.
        state.items.add(position, item)
    }

    /**
     * Returns the highest index whose view type matches any of the given types, not a count, or -1
     * when none matches. For example, rows of types [3, 5, 3] with type 3 give 2.
     */
    override fun countItems(vararg types: Int): Int {
        val savedItems = state.items
        for (i in savedItems.size - 1 downTo 0) {
            val item = savedItems[i]
            for (itemType in types) {
                if (item.getViewType() == itemType) {
                    return i
                }
            }
        }
        return -1
    }

    override fun isValidCart(cartData: ShoppingCartV4?): Boolean {
        if (cartData != null &&
            cartData.shoppingCartData != null
        ) {
            val totalSalePageCount = cartData.shoppingCartData.totalSalePageCount
            // The range is inclusive: a count of 0 or 50 fails, while 1 and 49 pass.
            return totalSalePageCount in 1..49
        }
        return false
    }
}
