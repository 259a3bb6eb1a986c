/*
 * Backs a RecyclerView whose rows are the ShoppingCartItem list in items: each item's itemType
 * becomes its view type, onCreateViewHolder maps that CartRowType number to a holder class and
 * layout, and onBindViewHolder hands the item at the position to that holder's bind. Holders for
 * rows that react to the member are given promotionListener, which they report to, and
 * SwipeCallback reads both items and promotionListener. The activity and the two extra helpers are
 * only stored here.
 */
package app.shoppingcart.checkout

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.core.list.ShoppingCartItem
import app.shoppingcart.wrapper.ShoppingCartWrapper
import app.main.module.shoppingcart.ui.checksalepage.extra.BuyExtraHelper
import app.main.module.shoppingcart.ui.checksalepage.extra.ThresholdExtraHelper
import app.shoppingcart.base.BaseHolder
import app.shoppingcart.viewholder.DefaultHolder
import app.shoppingcart.viewholder.ECouponViewHolder
import app.shoppingcart.viewholder.EmptyHolder
import app.shoppingcart.viewholder.FreezerHolder
import app.shoppingcart.viewholder.GiftCouponSalePageViewHolder
import app.shoppingcart.viewholder.GiftCouponViewHolder
import app.shoppingcart.viewholder.GiftCouponViewHolder2
import app.shoppingcart.viewholder.PlaceholderItemHolder
import app.shoppingcart.viewholder.PromotionMatchHolder
import app.shoppingcart.viewholder.PromotionNonMatchHolder
import app.shoppingcart.viewholder.PromotionViewHolder
import app.shoppingcart.viewholder.RefrigeratorHolder
import app.shoppingcart.viewholder.SalePageFreeItemHolder
import app.shoppingcart.viewholder.SalePageIndexItemHolder
import app.shoppingcart.viewholder.SalePageItemHolder
import app.shoppingcart.viewholder.SalePageItemHolderB
import app.shoppingcart.viewholder.SalePageViewHolder
import app.shoppingcart.viewholder.SalePageViewHolder2
import app.shoppingcart.viewholder.SaleProductShippingHolder
import app.shoppingcart.viewholder.ShippingHintViewHolder
import app.shoppingcart.viewholder.SummaryViewHolder
import com.torlanix.R
import com.torlanix.data.model.shoppingcart.v4.SalePageList

/**
 * The cart list of the check-sale-page step: each row's item type picks its holder and layout;
 * the rows' clicks go to promotionListener (the cart fragment). The buy-extra helpers are kept
 * for the extra-purchase rows the fragment inserts.
 */
class CartAdapter(
    val activity: Activity?,
    val buyExtraHelper: BuyExtraHelper?,
    val thresholdExtraHelper: ThresholdExtraHelper?
) : RecyclerView.Adapter<BaseHolder<ShoppingCartItem>>() {

    /** What the cart rows report: opening pages, quantity and delete actions, swipes. */
    interface PromotionListener {
        fun onSalePageClick(salePageItem: SalePageList)
        fun onPromotionClick(promotionId: Int, promotionType: String, matched: Boolean)
        fun onSaleItemClick(wrapper: ShoppingCartWrapper)
        fun onActivityWordMention(promotionId: Int, promotionType: String)
        /**
         * Called by SwipeCallback.onSwiped with the swiped holder and its direction, and only for
         * rows whose item is a ShoppingCartWrapper.
         */
        fun onSwipeRemove(viewHolder: RecyclerView.ViewHolder, direction: Int)
        /** The + button: one more of the row's SKU, within its limit. */
        fun onRemoveRequested(wrapper: ShoppingCartWrapper)
        fun onDeleteRequested(salePageItem: SalePageList)
        /** The - button: one less, or the delete question at 1. */
        fun onFavoriteRequested(wrapper: ShoppingCartWrapper)
        /** The row's x: delete or move to favourites. */
        fun onCancelRequested(wrapper: ShoppingCartWrapper)
        fun onShippingInfoClick()
        fun onOpenCouponPage()
        fun onOpenCart()
    }

    /**
     * Every position the adapter reports indexes straight into this list, and SwipeCallback reads
     * it by adapter position too.
     */
    var items: List<ShoppingCartItem> = ArrayList()

    /**
     * Must be assigned before the first holder is created: onCreateViewHolder reads it, and
     * reading a lateinit before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var promotionListener: PromotionListener

    override fun getItemCount(): Int = items.size

    /**
     * The row's own number, matched against CartRowType in onCreateViewHolder; for example, an
     * item giving 9 gets ECouponViewHolder.
     */
    override fun getItemViewType(position: Int): Int = items[position].itemType

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder<ShoppingCartItem> {
        // Read once per call, so a holder keeps the listener it was built with, and a later
        // reassignment reaches only holders created afterwards.
        val listener = promotionListener
        // Types with no branch here, such as THRESHOLD_EXTRA 16 and BUY_EXTRA 18, reach the else
        // and get DefaultHolder on the empty row layout.
        val holder: BaseHolder<*> = when (viewType) {
            // Both temperature headings use one layout and differ only in holder class.
            CartRowType.REFRIGERATED_HEADER -> RefrigeratorHolder(inflate(parent, R.layout.shoppingcart_row_temperature))
            CartRowType.FROZEN_HEADER -> FreezerHolder(inflate(parent, R.layout.shoppingcart_row_temperature))
            // Seven row types share the salepage layout and differ only by holder; these and the
            // later holders given listener are the rows that report clicks.
            CartRowType.SOLD_OUT -> SalePageItemHolderB(inflate(parent, R.layout.shoppingcart_row_salepage), listener)
            CartRowType.UNMAPPED_SHIPPING -> SalePageFreeItemHolder(inflate(parent, R.layout.shoppingcart_row_salepage), listener)
            CartRowType.UNMAPPED_AREA -> SalePageItemHolder(inflate(parent, R.layout.shoppingcart_row_salepage), listener)
            CartRowType.UNDER_THRESHOLD -> SalePageIndexItemHolder(inflate(parent, R.layout.shoppingcart_row_salepage), listener)
            CartRowType.POINTS_NOT_ENOUGH -> SalePageViewHolder2(inflate(parent, R.layout.shoppingcart_row_salepage), listener)
            CartRowType.NO_DELIVERY_PERIOD -> SalePageViewHolder(inflate(parent, R.layout.shoppingcart_row_salepage), listener)
            CartRowType.SALE_PAGE -> SaleProductShippingHolder(inflate(parent, R.layout.shoppingcart_row_salepage), listener)
            CartRowType.GIFT_SALE_PAGE_UNMAPPED -> GiftCouponSalePageViewHolder(inflate(parent, R.layout.shoppingcart_row_gift_salepage), listener)
            CartRowType.GIFT_SALE_PAGE -> GiftCouponViewHolder2(inflate(parent, R.layout.shoppingcart_row_gift_salepage), listener)
            CartRowType.ECOUPON -> ECouponViewHolder(inflate(parent, R.layout.shoppingcart_row_ecoupon), listener)
            CartRowType.PROMOTION_MATCH -> PromotionMatchHolder(inflate(parent, R.layout.shoppingcart_row_promotion_title))
            CartRowType.PROMOTION_NON_MATCH -> PromotionNonMatchHolder(inflate(parent, R.layout.shoppingcart_row_promotion_title))
            // Types 12, 14 and 21 all get PromotionViewHolder on the promotion layout.
            CartRowType.PROMOTION, CartRowType.PROMOTION_TOTAL_PRICE, CartRowType.PROMOTION_ENGINE ->
                PromotionViewHolder(inflate(parent, R.layout.shoppingcart_row_promotion), listener)
            CartRowType.GIFT_COUPON_COUNT -> GiftCouponViewHolder(inflate(parent, R.layout.shoppingcart_row_gift_coupon), listener)
            CartRowType.FREE_SHIPPING -> ShippingHintViewHolder(inflate(parent, R.layout.shoppingcart_row_shipping_hint), listener)
            CartRowType.SUMMARY -> SummaryViewHolder(inflate(parent, R.layout.shoppingcart_row_summary))
            CartRowType.PLACEHOLDER -> PlaceholderItemHolder(inflate(parent, R.layout.shoppingcart_row_empty))
            CartRowType.EMPTY -> EmptyHolder(inflate(parent, R.layout.shoppingcart_row_empty))
            else -> DefaultHolder(inflate(parent, R.layout.shoppingcart_row_empty))
        }
        // Each holder is a BaseHolder of some item subtype, and this cast lets bind take any
        // ShoppingCartItem. RecyclerView binds a holder only at positions of the view type it was
        // created for, so the item passed in is always of the type that chose that holder.
        return holder as BaseHolder<ShoppingCartItem>
    }

    override fun onBindViewHolder(holder: BaseHolder<ShoppingCartItem>, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Passing the parent gives the row root its layout params; attachToRoot is false because
     * RecyclerView adds item views itself.
     */
    private fun inflate(parent: ViewGroup, layout: Int): View =
        LayoutInflater.from(parent.context).inflate(layout, parent, false)

}
