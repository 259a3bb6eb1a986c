/*
 * Shows a CMS page's rows in a RecyclerView. items holds one CmsItem, or null, per row, and
 * getItemViewType takes the item's viewType, with null giving TYPE_EMPTY. onCreateViewHolder
 * builds a vertical LinearLayout for header and banner rows and a TextView for every other row,
 * and CmsViewHolder fills either one. onBindViewHolder then sets the row's click: product cards
 * report to clickListener and open the product page, staff and text rows open a fragment route,
 * and the other rows have their click listener cleared.
 */
package app.cms.page

import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.SearchItemClickListener
import app.cms.page.cmsholder.CmsViewHolder
import app.cms.page.cmsmodel.CmsItem
import e.a.b.cmsmodel.CmsProductAItem
import e.a.b.cmsmodel.CmsProductBItem

/**
 * The rows of a CMS page (a missing title row is kept as an empty row). A product card reports
 * its click to clickListener (tracking) and opens the product page; a header's or banner's picture
 * opens its target (CmsViewHolder).
 */
class CmsAdapter(
    private val context: Context,
    private val cmsType: CmsType,
    private val dataView: CmsDataView
) : RecyclerView.Adapter<CmsViewHolder>() {

    /**
     * The adapter never notifies itself of changes to this list, so whoever changes it must call
     * the matching notify method.
     */
    val items = ArrayList<CmsItem?>()
    var isLoading = false
    /**
     * Gets the clicked row's item and adapter position before the product page opens; while null,
     * nothing is reported.
     */
    var clickListener: SearchItemClickListener<Any>? = null

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = items[position]?.viewType ?: TYPE_EMPTY

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CmsViewHolder {
        if (viewType == TYPE_HEADER || viewType == TYPE_BANNER) {
            return CmsViewHolder(LinearLayout(parent.context).apply {
                orientation = LinearLayout.VERTICAL
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            })
        }
        val view = TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Title rows use 18sp text and every other text row uses 14sp.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, if (viewType == TYPE_TITLE) 18f else 14f)
        }
        return CmsViewHolder(view)
    }

    override fun onBindViewHolder(holder: CmsViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
        // Only a CmsProductAItem or CmsProductBItem with a sale page id counts as a product card.
        // Any other row gets null here, so its listener is cleared, which matters because holders
        // are reused.
        val salePageId = (item as? CmsProductAItem)?.product?.salePageId ?: (item as? CmsProductBItem)?.product?.salePageId
        holder.itemView.setOnClickListener(if (salePageId == null) null else View.OnClickListener { view ->
            val index = holder.bindingAdapterPosition
            // The position is read at click time, not at bind time, because rows may move after
            // binding. A holder that is no longer bound gives NO_POSITION, and the click then does
            // nothing.
            if (index == RecyclerView.NO_POSITION) return@OnClickListener
            clickListener?.onItemClick(items[index] as Any, index)
            view.context.startActivity(
                Intent().setClassName(view.context, "com.torlanix.product.ProductPageActivity")
                    .putExtra("com.torlanix.base.utils.navigator.argument.provider.ProductPageArgumentProvider.SalePageId", salePageId)
            )
        })
        // the staff board's staff and its footer open the board's work list (J56)
        if (item is e.a.b.cmsmodel.CmsIxroRixItemWrapper || item is e.a.b.cmsmodel.CmsTextItem) {
            // This is set after the product listener, so for these two row types it replaces
            // whatever listener was set above.
            holder.itemView.setOnClickListener { app.router.FragmentRouter.create("app.ixrorix.IxroRixListFragment").open(it.context) }
        }
    }

    companion object {
        const val TYPE_TITLE = 0
        const val TYPE_HEADER = 1
        const val TYPE_BANNER = 2
        const val TYPE_PRODUCT_A = 3
        const val TYPE_PRODUCT_B = 4
        const val TYPE_BLOG = 5
        /** Countdown rows; the page rebinds these every second. */
        const val TYPE_COUNTDOWN = 6
        const val TYPE_ACTIVITY_B = 7
        const val TYPE_STAFF = 8
        const val TYPE_TEXT = 9
        /**
         * A null entry in items maps to this type and shows as an empty TextView.
         */
        const val TYPE_EMPTY = 10
    }
}
