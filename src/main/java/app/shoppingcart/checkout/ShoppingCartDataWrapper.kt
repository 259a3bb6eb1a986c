/*
 * Turns a ShoppingCartV4 snapshot into cart list items and answers e-coupon questions about it.
 * addSalePageGroup appends one item per sale page to a list the caller owns. getPromotionItems
 * builds a new promotion section: an optional header followed by one item per recognised
 * promotion. hasECouponCode and getECouponCount together set the coupon flag that each normal sale
 * page item carries, and the data manager supplies each page's delivery period.
 */
package app.shoppingcart.checkout

import androidx.annotation.VisibleForTesting
import app.startup.AppContextHolder
import app.shop.common.promotion.PromotionTypeChecker
import app.core.list.ShoppingCartItem as CartItem
import app.data.shoppingcart.ShoppingCartDataManager
import app.ui.navigation.NavigationHelper
import app.shoppingcart.viewholder.PromotionMatchItem
import app.shoppingcart.viewholder.PromotionNonMatchItem
import com.torlanix.data.model.shoppingcart.v4.PromotionList
import com.torlanix.data.model.shoppingcart.v4.PromotionTypeDef
import com.torlanix.data.model.shoppingcart.v4.SalePageGroupList
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import java.util.ArrayList

class ShoppingCartDataWrapper(val mShoppingCartV4: ShoppingCartV4?,
                      private val dataManager: ShoppingCartDataManager) {

    val defaultShippingTypeName = ""

    /**
     * Adds to whatever target already holds, in page order; the enum value picks the kind of item
     * built.
     */
    fun addSalePageGroup(type: SalePageType, target: ArrayList<CartItem>, list: SalePageGroupList) {
        when (type) {
            SalePageType.Normal -> {
                val pages = list.salePageList
                // Precondition: the cart, its data and selectedECouponSlaveId must all be
                // non-null. The !! throws NullPointerException before the loop otherwise, even
                // when the page list is empty.
                val skuId = mShoppingCartV4?.shoppingCartData?.selectedECouponSlaveId!!
                // Computed once per group. It is true when an active code exists or the detail
                // list has at least one entry; for example, no code and two details give true.
                val ecoupon = hasECouponCode() || getECouponCount() > 0
                for (page in pages) {
                    // The page's SKU id is widened to Long for the lookup.
                    val period = dataManager.findSelectedDeliveryPeriod(page.saleProductSKUId.toLong())
                    val item = SalePageDeliveryItem(page, skuId, ecoupon, period)
                    target.add(item)
                }
            }
            SalePageType.GiftCoupon -> {
                val pages = list.salePageList
                for (page in pages) {
                    // Gift-coupon pages are wrapped without a slave id, coupon flag or delivery
                    // period.
                    val item = SalePageItem(page)
                    target.add(item)
                }
            }
        }
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getPromotionItems(promotionList: ArrayList<PromotionList>, type: Int): ArrayList<CartItem> {
        val target = ArrayList<CartItem>()
        if (promotionList.isEmpty()) return target
        // 10 prepends a PromotionMatchItem and 11 a PromotionNonMatchItem; any other value adds no
        // header.
        when (type) {
            10 -> target.add(PromotionMatchItem())
            11 -> target.add(PromotionNonMatchItem())
        }
        for (item in promotionList) {
            // Engine promotions skip every type check below.
            if (item.isPromotionEngine) {
                target.add(PromotionEngineItem(item))
                continue
            }
            val defineType = item.promotionConditionTypeDef
            val discountType = item.promotionConditionDiscountTypeDef
            // The checks run in order and the first match wins, so a promotion passing both
            // total-price checks becomes a TotalPriceItem, and one matching none is dropped. For
            // example, [engine, unmatched] with type 10 gives [PromotionMatchItem,
            // PromotionEngineItem].
            when {
                PromotionTypeChecker.isTotalPricePromotion(defineType, discountType) ->
                    target.add(TotalPriceItem(item, PromotionTypeDef.TotalPrice))
                PromotionTypeChecker.isReachQtyPromotion(defineType, discountType) ->
                    target.add(PromotionTypedItem(item, PromotionTypeDef.ReachQty))
                PromotionTypeChecker.isTotalPriceTypedPromotion(defineType, discountType) ->
                    target.add(PromotionTypedItem(item, PromotionTypeDef.TotalPrice))
                PromotionTypeChecker.isTotalQtyPromotion(defineType, discountType) ->
                    target.add(PromotionTypedItem(item, PromotionTypeDef.TotalQty))
                PromotionTypeChecker.isTotalPriceFreeGiftPromotion(defineType, discountType) ->
                    target.add(PromotionTypedItem(item, PromotionTypeDef.TotalPriceFreeGift))
            }
        }
        return target
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun isECouponCannotUseNow(): Boolean {
        // Missing cart data or a missing coupon list yields true. Otherwise the result is true
        // only when no coupon is at the same time online, meets its minimum price and fits the
        // cart items, so an empty list also yields true.
        val cart = mShoppingCartV4?.shoppingCartData ?: return true
        val list = cart.eCouponCouponDetailList ?: return true
        return list.none {
            it.IsOnline
                    && it.IsAchieveUsingMinPrice
                    && it.IsShoppingCartItemsMeetRange
        }
    }

    fun hasECouponCode(): Boolean {
        // Missing cart or cart data yields false.
        return mShoppingCartV4?.shoppingCartData?.hasActiveEcouponCode ?: false
    }

    fun getECouponCount(): Int {
        // This counts every coupon detail whether usable or not; a missing cart, cart data or list
        // gives 0.
        val cart = mShoppingCartV4?.shoppingCartData ?: return 0
        val detail = cart.eCouponCouponDetailList ?: return 0
        return detail.size
    }

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    fun getDecorHeight(dp: Int): Int {
        val ctx = AppContextHolder.getAppResources()
        return NavigationHelper.dpToPx(dp.toFloat(), ctx.displayMetrics)
    }

    /**
     * The match goes by runtime type, so subclasses of cls count too; for example,
     * PromotionListItem::class.java finds any promotion row.
     */
    fun hasItemType(items: ArrayList<CartItem>, cls: Class<*>): Boolean {
        for (item in items) {
            if (cls.isInstance(item)) {
                return true
            }
        }
        return false
    }

    enum class SalePageType {
        Normal,
        GiftCoupon
    }
}
