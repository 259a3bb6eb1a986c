/*
 * Sealed set of view holders for ProductCardAdapter, matching the sale page category holders but
 * built around product card component views. The adapter creates a card, header or count holder
 * for each view type and assigns data while binding, and the click handlers read that field when
 * tapped. Card clicks pass the sale page id, title and adapter position to an
 * OnProductClickListener.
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
import app.salepage.mapper.ProductCardEntity
import com.torlanix.category.productcardcomponent.ProductCardComponentView
import com.torlanix.data.model.layout.LayoutTemplateData
import com.torlanix.event.SalePageHeadClickEvent
import de.greenrobot.event.EventBus
import app.salepage.ui.model.SalePage2

sealed class BaseProductCardViewHolder<T>(view: View): RecyclerView.ViewHolder(view) {

    internal class CardViewHolder(
            view: ProductCardComponentView,
            var listener: OnProductClickListener?,
            from: String,
            viewTypeForTracking: String
    ) : BaseProductCardViewHolder<ProductCardEntity>(view) {

        init {
            view.apply {
                setOnClickListener {
                    listener?.let {
                        data?.run {
                            // Only the salePageId and title of the bound entity reach the
                            // listener, not the entity itself.
                            it.onItemClick(this.data.salePageId, this.data.title, adapterPosition)
                        }
                    }
                }
                // The tracking view type is given to the card view once, at creation, and stays
                // the same when the holder is rebound to another row.
                setTracking(viewTypeForTracking)
            }
        }

        var data: SalePageItem<ProductCardEntity>? = null
    }

    internal class HeaderViewHolder(view: View): BaseProductCardViewHolder<LayoutTemplateData>(view) {

        val image: ImageView = view.findViewById(IdResources.pic)

        var data: SalePageItem<LayoutTemplateData>? = null

        init {
            NavigationHelper.isHeaderOffsetEnabled = true
            view.setOnClickListener {
                EventTracker.trackSearchResultWay(
                        view.context.getString(SearchStrings.fa_sale_page_category),
                        view.context.getString(SearchStrings.fa_category_banner),
                        null,
                        null
                )
                // data is force-unwrapped, so the header must be bound before it can be tapped.
                EventBus.getDefault().post(SalePageHeadClickEvent(data!!.data))
            }
        }
    }

    internal class CountViewHolder(view: View): BaseProductCardViewHolder<SalePage2>(view) {

        val title: TextView = view.findViewById(IdResources.salepage_list_count_title)
    }
}
