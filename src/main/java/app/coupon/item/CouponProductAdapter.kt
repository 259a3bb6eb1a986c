/*
 * Feeds a RecyclerView with a mixed list of ViewTypedItem rows: coupon ticket cards, category
 * rows, sale page product cards and an empty-product notice. Each row's view type comes from its
 * item; onCreateViewHolder maps 0, 1 and 2 to the coupon, category and product holders and any
 * other number to the empty holder. onBindViewHolder then switches on the holder class and casts
 * the item data to match. listener, itemClickListener, source and tag are handed to holders when
 * they are created, and items is a public list the adapter never reports changes for, so callers
 * must notify it themselves.
 */
package app.coupon.item

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.SearchItemClickListener
import app.categorytree.wrapper.CategoryWrapper
import app.coupon.exchange.ECouponModel
import app.coupon.filter.CouponDrawables
import app.coupon.filter.CouponLayouts
import app.coupon.filter.CouponStrings
import app.coupon.item.holder.CouponCardClickListener
import app.coupon.item.holder.CouponCardViewHolder
import app.coupon.item.holder.CouponCategoryClickListener
import app.coupon.item.holder.CouponCategoryViewHolder
import app.coupon.item.holder.CouponProductEmptyClickListener
import app.coupon.item.holder.CouponProductItemViewHolder
import app.coupon.item.holder.CouponProductViewHolder
import app.coupon.item.holder.CouponViewHolderBase
import app.coupon.ticket.view.CouponTicketBasicView
import app.coupon.ticket.view.CouponTicketCountdownView
import app.coupon.ticket.view.CouponTicketExchangeView
import app.coupon.ticket.view.CouponTicketPreLoadView
import app.coupon.ticket.view.CouponTicketSimpleView
import app.coupon.ticket.view.CouponTicketStampView
import app.coupon.ticket.view.CouponTicketTimerView
import app.download.countdown.CountdownManager
import app.salepage.ui.model.SalePage2
import app.core.search.view.SalePageBaseItemCardView
import app.core.search.SalePageCardData as SalePageCardModel
import app.ui.navigation.ButtonThemer
import app.ui.navigation.NavigationHelper
import com.torlanix.category.ui.SalePageSmallItemCardView
import app.core.common.widget.card.SalePageImageCardView as SalePageImageItemCardView
import kotlin.NoWhenBranchMatchedException

class CouponProductAdapter(
    private val source: String,
    private val tag: String
) : RecyclerView.Adapter<CouponViewHolderBase<*>>() {

    /**
     * PRODUCT_EMPTY shares position 2 with PRODUCT, so an item reporting it gets a product card;
     * the empty holder is reached only by numbers outside 0 to 2, such as CouponItem's default 3.
     */
    enum class ViewType(val position: Int) {
        COUPON_VIEW(0),
        CATEGORY(1),
        PRODUCT(2),
        PRODUCT_EMPTY(2);
    }

    interface Listener {
        fun onProductClick(product: SalePage2, position: Int)
        fun onCategoryClick(category: CategoryWrapper)
        fun onCouponClick(coupon: ECouponModel)
        fun onCouponCollect(coupon: ECouponModel)
        fun onMoreClick()
    }

    /**
     * getItemCount and getItemViewType read this list directly, so it must not change without the
     * matching notify call.
     */
    var items = arrayListOf<ViewTypedItem<*>>()
    /**
     * Holders receive the listener value at creation, so a later assignment reaches only holders
     * created afterwards; the ticket click lambdas in onBindViewHolder read the property when
     * clicked instead.
     */
    var listener: Listener? = null
    var itemClickListener: SearchItemClickListener<SalePage2>? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getViewType()
    }

    /**
     * Each cast of getItemData assumes the item's view type matches the holder it was bound to; a
     * mismatch throws ClassCastException.
     */
    override fun onBindViewHolder(holder: CouponViewHolderBase<*>, position: Int) {
        when (holder) {
            is CouponCardViewHolder -> {
                val coupon = items[position].getItemData() as ECouponModel
                // Holders are recycled, so the previous ticket view is cleared first; without this
                // every rebind would stack another ticket into the same layout.
                if (holder.couponLayout.childCount > 0) {
                    holder.couponLayout.removeAllViews()
                }
                val layout = holder.couponLayout
                // the ticket layout is picked by the coupon status
                val view: CardView = when (coupon.status?.ordinal) {
                    0, 4, 5, 6, 8, 10, 15 -> {
                        val ticketView = CouponTicketBasicView(holder.itemView.context)
                        // INVISIBLE keeps the button's space in this layout, unlike the GONE used
                        // by the other ticket views.
                        ticketView.actionButton.visibility = View.INVISIBLE
                        ticketView.setOnClickCouponListener { listener?.onCouponClick(it) }
                        ticketView.bind(coupon)
                        ticketView
                    }
                    1, 7 -> {
                        val ticketView = CouponTicketCountdownView(holder.itemView.context)
                        // Every bind creates a new CountdownManager for the new ticket view.
                        ticketView.setCountdownManager(CountdownManager())
                        ticketView.setOnClickCouponListener { listener?.onCouponClick(it) }
                        ticketView.bind(coupon)
                        ticketView
                    }
                    2 -> {
                        val ticketView = CouponTicketTimerView(holder.itemView.context)
                        ticketView.setCountdownManager(CountdownManager())
                        ticketView.setOnClickCouponListener { listener?.onCouponClick(it) }
                        ticketView.bind(coupon)
                        ticketView
                    }
                    3, 9 -> {
                        val ticketView = CouponTicketExchangeView(holder.itemView.context)
                        ticketView.setCountdownManager(CountdownManager())
                        ticketView.actionButton.visibility = View.GONE
                        ticketView.setOnClickCouponListener { listener?.onCouponClick(it) }
                        ticketView.bind(coupon, false, false)
                        ticketView
                    }
                    11, 13 -> {
                        val ticketView = CouponTicketStampView(holder.itemView.context)
                        ticketView.setCountdownManager(CountdownManager())
                        ticketView.actionButton.visibility = View.GONE
                        ticketView.setOnClickCouponListener { listener?.onCouponClick(it) }
                        ticketView.bind(coupon)
                        ticketView
                    }
                    12 -> {
                        val ticketView = CouponTicketSimpleView(holder.itemView.context)
                        ticketView.actionButton.visibility = View.GONE
                        ticketView.setOnClickCouponListener { listener?.onCouponClick(it) }
                        ticketView.bind(coupon)
                        ticketView
                    }
                    // Ordinal 14 returns a CouponTicketPreLoadView with no coupon bound and no
                    // click listener.
                    14 -> {
                        CouponTicketPreLoadView(holder.itemView.context)
                        CouponTicketPreLoadView(holder.itemView.context)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                layout.addView(view, 0)
                // The use button is hidden for the shopping-cart source; otherwise it shows only
                // for offline coupons whose status is COLLECTED or EXCHANGED, so an offline
                // EXCHANGED coupon shows it and an online COLLECTED one does not.
                if ("arg_from_shopping_cart" == holder.source) {
                    holder.useButton.visibility = View.GONE
                } else if (coupon.isOffline) {
                    val status = coupon.status
                    if (status != ECouponModel.CouponStatus.USED
                        && (status == ECouponModel.CouponStatus.COLLECTED || status == ECouponModel.CouponStatus.EXCHANGED)
                    ) {
                        holder.useButton.visibility = View.VISIBLE
                    } else {
                        holder.useButton.visibility = View.GONE
                    }
                } else {
                    holder.useButton.visibility = View.GONE
                }
                // Theme and click listener are reapplied on every bind, even when the button is
                // hidden, so a recycled holder acts on the current coupon.
                ButtonThemer.getInstance().themeOutlinedButton(holder.useButton)
                holder.useButton.setOnClickListener(CouponCardClickListener(holder, coupon))
            }
            is CouponCategoryViewHolder -> {
                val wrapper = items[position].getItemData() as CategoryWrapper
                val name = wrapper.category.name
                // A null or empty category name hides the title rather than showing blank text.
                if (name == null || name.length == 0) {
                    holder.titleView.visibility = View.GONE
                } else {
                    holder.titleView.text = wrapper.category.name
                    holder.titleView.visibility = View.VISIBLE
                }
                // A zero count clears countView's text.
                if (wrapper.category.count != 0) {
                    // The count is formatted into a string resource as text, so 12 is passed as
                    // "12".
                    holder.countView.text = holder.itemView.context.getString(
                        CouponStrings.coupon_product_total_product_count,
                        wrapper.category.count.toString()
                    )
                } else {
                    holder.countView.text = ""
                }
                holder.itemView.setOnClickListener(CouponCategoryClickListener(holder, wrapper))
            }
            is CouponProductItemViewHolder -> {
                val salePage = items[position].getItemData() as SalePage2
                // Exposure is reported on every bind, so a row scrolled back into view reports
                // again.
                holder.itemClickListener?.onItemExposed(salePage, position)
                holder.salePage = salePage
                // The cast requires the holder's item view to be a SalePageBaseItemCardView, which
                // holds for the SalePageSmallItemCardView made in onCreateViewHolder only if it is
                // one.
                val cardView = holder.itemView as SalePageBaseItemCardView
                NavigationHelper.setItemPosition(cardView, position)
                val cardModel = SalePageCardModel(salePage)
                cardView.bind(cardModel, holder.source, holder.tag)
                cardView.setSoldOut(cardModel)
                // An image card with a non-null picList gets the URLs and sale page id and returns
                // before setPic; every other case falls through to setPic.
                if (cardView is SalePageImageItemCardView) {
                    val imageUrls = salePage.picList
                    if (imageUrls != null) {
                        cardView.setImageUrls(imageUrls)
                        cardView.setSalePageId(salePage.salePageId.toString())
                        return
                    }
                }
                cardView.setPic(cardModel)
            }
            is CouponProductViewHolder -> {
                val coupon = items[position].getItemData() as ECouponModel
                val context = holder.itemView.context
                // Only a coupon that is offline and not online gets the store message and
                // see-store button; a coupon that is both offline and online takes the
                // no-usable-coupon branch with the button hidden.
                if (coupon.isOffline && !coupon.isOnline) {
                    holder.messageView.text = context.getString(CouponStrings.coupon_tag_offline)
                    holder.hintView.text = context.getString(CouponStrings.coupon_product_go_to_store)
                    holder.hintView.visibility = View.VISIBLE
                    holder.imageView.setImageResource(CouponDrawables.coupon_product_empty_invalid)
                    holder.actionButton.visibility = View.VISIBLE
                    holder.actionButton.text = context.getString(CouponStrings.coupon_product_see_store)
                    holder.actionButton.setOnClickListener(CouponProductEmptyClickListener(holder))
                } else {
                    holder.messageView.text = context.getString(CouponStrings.coupon_product_no_can_use_coupon)
                    holder.hintView.visibility = View.GONE
                    holder.imageView.setImageResource(CouponDrawables.coupon_product_empty)
                    holder.actionButton.visibility = View.GONE
                }
                // The button theme follows the status alone: COLLECTED gets the filled style, any
                // other status the outlined one, applied even while the button is hidden.
                if (coupon.status == ECouponModel.CouponStatus.COLLECTED) {
                    ButtonThemer.getInstance().themeFilledButton(holder.actionButton)
                } else {
                    ButtonThemer.getInstance().themeOutlinedButton(holder.actionButton)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolderBase<*> {
        return when (viewType) {
            ViewType.COUPON_VIEW.position -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(CouponLayouts.coupon_product_coupon_view, parent, false)
                CouponCardViewHolder(view, listener, source)
            }
            ViewType.CATEGORY.position -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(CouponLayouts.coupon_product_category, parent, false)
                CouponCategoryViewHolder(view, listener)
            }
            ViewType.PRODUCT.position -> {
                // The product card is built in code rather than inflated, and receives the click
                // listeners, source and tag for exposure and navigation.
                val view = SalePageSmallItemCardView(parent.context)
                CouponProductItemViewHolder(view, listener, itemClickListener, source, tag)
            }
            else -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(CouponLayouts.coupon_product_empty, parent, false)
                CouponProductViewHolder(view, listener)
            }
        }
    }
}
