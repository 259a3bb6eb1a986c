/*
 * Recycler adapter for sale page search results in large, small or grid card layouts, with an
 * optional banner header at the top and count rows. It shares ProductCardAdapter's ViewType ids.
 * getItemViewType picks HEADER or COUNT from a row's type and otherwise returns the Int viewType,
 * which onCreateViewHolder maps to a card view. Binding fills card views from a SalePageCardData
 * wrapper, and when exposureListener is set, each bound card is reported with a header-adjusted
 * position.
 */
package app.search.category

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.startup.AppContextHolder
import app.startup.LayoutResources
import app.startup.SearchStrings
import app.analytics.SearchItemClickListener
import app.download.CrashReporter
import app.ui.navigation.NavigationHelper
import app.core.common.widget.card.SalePageImageCardView
import app.salepage.ui.model.SalePage2
import app.core.search.SalePageCardData
import app.search.category.ProductCardAdapter.ViewType
import app.core.search.view.SalePageBaseItemCardView
import app.core.search.view.SalePageGridItemCardView
import app.core.search.view.SalePageLargeItemCardView
import com.torlanix.category.ui.SalePageSmallItemCardView

class SalePageCategoryAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: MutableList<SalePageItem<*>> = mutableListOf()

    fun addItems(list: List<SalePageItem<*>>) {
        // Rows are appended as given, so the caller builds the header, count and card items
        // itself.
        items += list
        notifyDataSetChanged()
    }

    var itemClickListener: OnItemClickListener? = null

    /**
     * Holds a ViewType id; the default 0 is LARGE.id.
     */
    var viewType: Int = 0
    var from: String? = null
    var viewTypeForTracking: String? = null
    var exposureListener: SearchItemClickListener<SalePageItem<*>>? = null

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        if (items.isNotEmpty() && items.size > position) {
            return when {
                // A header is recognised only at position 0. A type-1 row anywhere else gets the
                // adapter's viewType, like a card.
                items[position].type == 1 && position == 0 -> ViewType.HEADER.id
                items[position].type == 2 -> ViewType.COUNT.id
                else -> viewType
            }
        }
        return viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val h = holder as BaseCategoryViewHolder<*>
        val m = items[position]
        // This compares raw ids, so LARGE, GRID, LIST and any unknown viewType all take the card
        // branch.
        when (getItemViewType(position)) {
            ViewType.COUNT.id -> {
                val countHolder = h as BaseCategoryViewHolder.CountViewHolder
                val data = m as CountDataHolder
                val itemCount = data.count

                val res = AppContextHolder.getResources()
                val head = SpannableString(res.getString(SearchStrings.search_salepage_count_head))
                val end = SpannableString(res.getString(SearchStrings.search_salepage_count_end))
                val count = SpannableString(itemCount.toString())

                head.setSpan(ForegroundColorSpan(Color.parseColor("#666666")), 0, head.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                end.setSpan(ForegroundColorSpan(Color.parseColor("#666666")), 0, end.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                count.setSpan(ForegroundColorSpan(Color.parseColor("#ff5353")), 0, count.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                countHolder.title.text = TextUtils.concat(head, count, end)
            }
            ViewType.HEADER.id -> {
                val headerHolder = h as BaseCategoryViewHolder.HeaderViewHolder
                val m = m as HeaderDataHolder
                headerHolder.data = m
                headerHolder.image.visibility = View.VISIBLE
                CrashReporter.from(headerHolder.itemView.context)
                        .loadImage("https:" + m.imageUrl, headerHolder.image)
            }
            else -> {
                val cardHolder = h as BaseCategoryViewHolder.CardViewHolder
                val m = m as SalePageItemEvent
                // Stored on the holder so its click handler can pass the sale page to
                // itemClickListener.
                cardHolder.data = m
                val data = m.data
                val view = cardHolder.itemView
                NavigationHelper.setItemContentDescription(view, position)
                // The sale page is wrapped once, and the same wrapper feeds bind, setSoldOut and
                // setPic.
                val salesData = SalePageCardData(m.data)
                (cardHolder.itemView as SalePageBaseItemCardView).apply {
                    bind(salesData, cardHolder.from, cardHolder.viewTypeForTracking)
                    setSoldOut(salesData)
                    // An image card view gets the picture list and the sale page id as text when
                    // picList exists. Other views, or a missing list, fall back to setPic.
                    when (this) {
                        is SalePageImageCardView -> {
                            val picList = data.picList
                            if (picList != null) {
                                setImageUrls(picList)
                                setSalePageId(data.salePageId.toString())
                            } else {
                                setPic(salesData)
                            }
                        }
                        else -> setPic(salesData)
                    }
                }
            }
        }

        // This runs after every bind of a card row, so a card scrolled away and back is reported
        // again. Example: with items [header, count, card], the card at position 2 is reported as
        // 1. Without a header it stays 2, and the count row is still counted.
        val listener = exposureListener
        if (listener != null && h is BaseCategoryViewHolder.CardViewHolder) {
            // positions are counted without the header row
            listener.onItemExposed(m, if (getItemViewType(0) == ViewType.HEADER.id) position - 1 else position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val context = parent.context
        // GRID maps to the small card view and LIST to the grid card view. Ids outside the known
        // set also get the small card, and every card branch force-unwraps from and
        // viewTypeForTracking.
        return when (viewType) {
            ViewType.LARGE.id -> {
                BaseCategoryViewHolder.CardViewHolder(SalePageLargeItemCardView(context), itemClickListener, from!!, viewTypeForTracking!!)
            }
            ViewType.GRID.id -> {
                BaseCategoryViewHolder.CardViewHolder(SalePageSmallItemCardView(context), itemClickListener, from!!, viewTypeForTracking!!)
            }
            ViewType.LIST.id -> {
                BaseCategoryViewHolder.CardViewHolder(SalePageGridItemCardView(context), itemClickListener, from!!, viewTypeForTracking!!)
            }
            ViewType.HEADER.id -> {
                val view = inflater.inflate(LayoutResources.salepage_list_header_item, parent, false)
                BaseCategoryViewHolder.HeaderViewHolder(view)
            }
            ViewType.COUNT.id -> {
                val view = inflater.inflate(LayoutResources.salepage_list_count_item, parent, false)
                BaseCategoryViewHolder.CountViewHolder(view)
            }
            else -> {
                BaseCategoryViewHolder.CardViewHolder(SalePageSmallItemCardView(context), itemClickListener, from!!, viewTypeForTracking!!)
            }
        }
    }

    /**
     * Receives the tapped card's sale page and its adapter position at tap time. Each holder
     * copies the adapter's listener when it is created.
     */
    interface OnItemClickListener {
        fun onItemClick(data: SalePage2, position: Int)
    }
}
