/*
 * Recycler adapter that shows product card entities as large, grid or list cards, with optional
 * banner header and count rows. Rows live in items as SalePageItem values. getItemViewType maps
 * row type 1 to HEADER, type 2 to COUNT and everything else to the adapter-wide viewType, and
 * onCreateViewHolder and onBindViewHolder switch on the same ViewType ids. from and
 * viewTypeForTracking must be set before the first card holder is created, which is also when
 * listener is copied into that holder.
 */
package app.search.category

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.startup.AppContextHolder
import app.startup.LayoutResources
import app.startup.SearchStrings
import app.download.CrashReporter
import app.ui.navigation.NavigationHelper
import app.salepage.mapper.ProductCardEntity
import com.torlanix.category.productcardcomponent.ProductCardComponentView
import com.torlanix.category.ui.ListProductCardComponentView
import helper.LoginHelper
import unnamed.BigProductCardComponentView
import unnamed.SmallProductCardComponentView

class ProductCardAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items: MutableList<SalePageItem<*>> = mutableListOf()

    fun addItems(list: List<ProductCardEntity>) {
        // Each entity is wrapped as a ProductCardItemEvent, so header and count rows never come
        // from here and have to be put into items directly.
        val salePageItems = mutableListOf<SalePageItem<*>>()
        list.forEach {
            salePageItems.add(ProductCardItemEvent(it))
        }
        items += salePageItems
        // This is a full refresh rather than a range insert, so every visible row is rebound.
        notifyDataSetChanged()
    }

    var listener: OnProductClickListener? = null

    /**
     * Applies to all product rows at once. Changing it does not notify the adapter, so rows
     * already shown keep their layout until the adapter is refreshed.
     */
    var viewType: ViewType = ViewType.GRID
    var from: String? = null
    var viewTypeForTracking: String? = null

    enum class ViewType(val id: Int) {
        LARGE(0), GRID(1), LIST(2), HEADER(3), COUNT(4);

        companion object {
            /**
             * Inverse of id. Both onBindViewHolder and onCreateViewHolder go through it, so any id
             * outside 0 to 4 throws there.
             */
            fun fromId(id: Int): ViewType = when (id) {
                0 -> LARGE
                1 -> GRID
                2 -> LIST
                3 -> HEADER
                4 -> COUNT
                else -> throw IllegalArgumentException("Id $id cannot be converted to SalePageCategoryAdapterViewType")
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Positions out of range fall back to the adapter's viewType instead of throwing. Example:
        // items [header, count, product] with viewType LIST give ids 3, 4 and 2. Unlike
        // SalePageCategoryAdapter, a type-1 row is treated as a header at any position.
        val type = if (items.isNotEmpty() && items.size > position) {
            when (items[position].type) {
                1 -> ViewType.HEADER
                2 -> ViewType.COUNT
                else -> viewType
            }
        } else viewType
        return type.id
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val h = holder as BaseProductCardViewHolder<*>
        val m = items[position]
        when (ViewType.fromId(getItemViewType(position))) {
            ViewType.COUNT -> {
                val countHolder = h as BaseProductCardViewHolder.CountViewHolder
                val data = m as CountDataHolder
                val itemCount = data.count

                val res = AppContextHolder.getResources()
                // The text is built as head + count + end, with head and end in grey and the
                // number in red. With a count of 25, only the characters 25 are red.
                val head = SpannableString(res.getString(SearchStrings.search_salepage_count_head))
                val end = SpannableString(res.getString(SearchStrings.search_salepage_count_end))
                val count = SpannableString(itemCount.toString())

                head.setSpan(ForegroundColorSpan(Color.parseColor("#666666")), 0, head.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                end.setSpan(ForegroundColorSpan(Color.parseColor("#666666")), 0, end.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                count.setSpan(ForegroundColorSpan(Color.parseColor("#ff5353")), 0, count.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                countHolder.title.text = TextUtils.concat(head, count, end)
            }
            ViewType.HEADER -> {
                val headerHolder = h as BaseProductCardViewHolder.HeaderViewHolder
                val m = m as HeaderDataHolder
                // Stored so the header's click handler can post its layout data.
                headerHolder.data = m
                headerHolder.image.visibility = View.VISIBLE
                CrashReporter.from(headerHolder.itemView.context)
                        .loadImage("https:" + m.imageUrl, headerHolder.image)
            }
            else -> {
                // Card rows are bound only when the holder really is a card holder; otherwise the
                // row is left as it is.
                if (h is BaseProductCardViewHolder.CardViewHolder) {
                    val cardHolder = h
                    val m = m as ProductCardItemEvent
                    // Assigning data enables the card's click handler, which reads it at tap time.
                    cardHolder.data = m
                    val view = cardHolder.itemView
                    NavigationHelper.setItemContentDescription(view, position)

                    // The safe cast below always succeeds, because CardViewHolder's constructor
                    // only accepts a ProductCardComponentView as its item view.
                    val salesData = m.data
                    (cardHolder.itemView as? ProductCardComponentView)?.setup(salesData)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        // LARGE, GRID and LIST map to the big, small and list card components. All three
        // force-unwrap from and viewTypeForTracking.
        return when (ViewType.fromId(viewType)) {
            ViewType.LARGE -> {
                BaseProductCardViewHolder.CardViewHolder(
                        BigProductCardComponentView(context),
                        listener,
                        from!!,
                        viewTypeForTracking!!
                )
            }
            ViewType.GRID -> {
                BaseProductCardViewHolder.CardViewHolder(
                        SmallProductCardComponentView(context),
                        listener,
                        from!!,
                        viewTypeForTracking!!
                )
            }
            ViewType.LIST -> {
                BaseProductCardViewHolder.CardViewHolder(
                        ListProductCardComponentView(context, null, 0),
                        listener,
                        from!!,
                        viewTypeForTracking!!
                )
            }
            ViewType.HEADER -> {
                // The header and count layouts are inflated without being attached; parent only
                // supplies the layout params.
                val view = LoginHelper.layoutInflater(context).inflate(
                        LayoutResources.salepage_list_header_item, parent,
                        false
                )
                BaseProductCardViewHolder.HeaderViewHolder(view)
            }
            ViewType.COUNT -> {
                val view = LoginHelper.layoutInflater(context).inflate(
                        LayoutResources.salepage_list_count_item, parent,
                        false
                )
                BaseProductCardViewHolder.CountViewHolder(view)
            }
        }
    }

}
