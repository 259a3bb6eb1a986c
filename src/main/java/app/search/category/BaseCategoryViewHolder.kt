/*
 * Sealed set of view holders for SalePageCategoryAdapter: sale page cards, a banner header and a
 * count line. The adapter picks one by view type and then stores the row in data during
 * onBindViewHolder. The click handlers set up in each init read that field at tap time, so a
 * holder must be bound before its clicks act.
 */
package app.search.category

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.startup.IdResources
import app.startup.SearchStrings
import app.analytics.EventTracker
import app.ui.navigation.NavigationHelper
import app.salepage.ui.model.SalePage2
import app.core.search.view.SalePageBaseItemCardView
import com.torlanix.data.model.layout.LayoutTemplateData
import com.torlanix.event.SalePageHeadClickEvent
import de.greenrobot.event.EventBus

sealed class BaseCategoryViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {

    internal class CardViewHolder(
            view: SalePageBaseItemCardView,
            var listener: SalePageCategoryAdapter.OnItemClickListener?,
            var from: String,
            var viewTypeForTracking: String
    ) : BaseCategoryViewHolder<SalePage2>(view) {

        init {
            // A tap is reported only when both a listener and bound data exist. The lambda reads
            // data at click time, so declaring data below this init block does no harm.
            view.setOnClickListener {
                listener?.let {
                    data?.run {
                        it.onItemClick(this.data, adapterPosition)
                    }
                }
            }
        }

        var data: SalePageItem<SalePage2>? = null
    }

    internal class HeaderViewHolder(view: View) : BaseCategoryViewHolder<LayoutTemplateData>(view) {

        val image: ImageView = view.findViewById(IdResources.pic)

        var data: SalePageItem<LayoutTemplateData>? = null

        init {
            // Creating any header holder turns on the shared header offset flag, and this class
            // never turns it back off.
            NavigationHelper.isHeaderOffsetEnabled = true
            view.setOnClickListener {
                EventTracker.trackSearchResultWay(
                        view.context.getString(SearchStrings.fa_sale_page_category),
                        view.context.getString(SearchStrings.fa_category_banner),
                        null,
                        null
                )
                EventBus.getDefault().post(SalePageHeadClickEvent(data!!.data))
            }
        }
    }

    internal class CountViewHolder(view: View) : BaseCategoryViewHolder<SalePage2>(view) {

        val title: TextView = view.findViewById(IdResources.salepage_list_count_title)
    }
}
