/*
 * Feeds the promotion sale page list to a RecyclerView. Each wrapped item in mList reports an
 * intViewType that picks its holder: 1 is a category header, 2 a sale page card, 3 the empty
 * state, 4 a padded currency disclaimer footer, and any other value a placeholder row. Binding
 * passes the whole wrapper and its position to the holder. mList and mItemViewListener are
 * lateinit, so they must be set before the list is laid out or a sale page card is created.
 */
package app.promotion.cart

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.analytics.SearchItemClickListener
import com.torlanix.data.model.promotion.v3.PromotionEngineDetailData
import com.torlanix.data.model.promotion.v3.SalePage
import com.torlanix.module.promotion.R
import promotion.salepage.holder.BaseViewHolder
import promotion.salepage.holder.CategoryHeaderViewHolder
import promotion.salepage.holder.ContentViewHolder
import promotion.salepage.holder.EmptyViewHolder
import promotion.salepage.holder.PlaceholderViewHolder
import promotion.salepage.holder.SalePageViewHolder
import promotion.salepage.view.SalePageView
import app.promotion.cart.item.CategoryFilterItem
import app.promotion.cart.item.PromotionItemWrapper
import app.promotion.cart.item.PromotionSalePageItem
import app.ui.navigation.NavigationHelper

class PromotionSalePageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    lateinit var mList: List<PromotionItemWrapper<*>>
    var listener: PromotionSalePageListener? = null
    lateinit var mItemViewListener: SearchItemClickListener<SalePage>

    override fun getItemCount(): Int {
        return mList.size
    }

    override fun getItemViewType(position: Int): Int {
        return mList[position].intViewType
    }

    /**
     * An unchecked cast: if a holder's bind can't take the wrapper it is given, the failure only
     * shows at runtime.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseViewHolder<Any>).bind(mList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val resources = parent.context.resources
        when (viewType) {
            1 -> {
                // The header and sale page holders receive the listener, which may be null.
                return CategoryHeaderViewHolder(
                    inflater.inflate(
                        R.layout.promotedetail_sale_page_head_layout,
                        parent, false
                    ), listener
                )
            }
            2 -> {
                return SalePageViewHolder(
                    SalePageView(parent.context),
                    listener,
                    mItemViewListener
                )
            }
            3 -> {
                return EmptyViewHolder(
                    inflater.inflate(
                        R.layout.promotion_engine_empty_layout,
                        parent, false
                    )
                )
            }
            4 -> {
                val footerLayout =
                    inflater.inflate(R.layout.currency_price_disclaimer_layout, parent, false)
                // Ten dp is converted to pixels for this display and applied to all four sides;
                // for example, a density of 3 gives 30 px.
                val padding =
                    NavigationHelper.dpToPx(10f, resources.displayMetrics)
                footerLayout.setPadding(padding, padding, padding, padding)
                return ContentViewHolder(footerLayout)
            }
            else -> {
                return PlaceholderViewHolder(
                    inflater.inflate(
                        R.layout.unknown_promotion_discount_list_item,
                        parent, false
                    )
                )
            }
        }
    }

    /**
     * Click and refresh callbacks that are handed to the header and sale page holders.
     */
    interface PromotionSalePageListener {
        fun onSalePageClicked(salePage: SalePage)

        fun onHeadClicked(item: CategoryFilterItem)

        fun onItemClicked(
            item: PromotionSalePageItem,
            position: Int
        )

        fun onDetailClicked(data: PromotionEngineDetailData)

        fun onRefresh()
    }

    /** The position of the first sale page row (-1: the list has none, so there is nothing more to page). */
    var itemsLimit = -1
}
