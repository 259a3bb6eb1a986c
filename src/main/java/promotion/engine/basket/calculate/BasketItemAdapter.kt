/*
 * Binds basket entries to rows showing the product image, title, price, quantity controls and
 * optional promotion-group markings. Each ItemWrapper in items becomes one row in
 * BasketItemViewHolder. The three buttons in each row report back through mListener.
 */
package promotion.engine.basket.calculate

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.Helpers
import app.promotion.R
import app.ui.navigation.ButtonThemer
import app.ui.navigation.ThemeUtils
import app.download.CrashReporter
import e.a.d.n.price.PriceFormatHelper
import com.torlanix.data.model.promotion.v3.PromotionEngineCalculateSalePage
import com.torlanix.data.model.promotion.v3.PromotionEngineGroup
import com.torlanix.module.promotion.ui.v3.basket.PromotionBasketLayout

class BasketItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var items: MutableList<ItemWrapper> = mutableListOf()
    /**
     * Must be assigned before the RecyclerView creates its first holder; otherwise reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mListener: PromotionBasketLayout.BasketListener

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.promotion_engine_basket_item_layout, parent, false)

        return BasketItemViewHolder(view, mListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BasketItemViewHolder
        // The destructuring follows the constructor order of ItemWrapper, so reordering its
        // properties changes what these names receive.
        val (salePage, group, isShowGroupTitle) = items[position]

        CrashReporter.getInstance(viewHolder.itemView.context)
            .loadImage("https:${salePage.salePageImageUrl}", viewHolder.picImage)

        Helpers.setTextColor(
            viewHolder.itemView.context.resources,
            R.color.cms_color_regularRed,
            ButtonThemer.getInstance(),
            viewHolder.priceText
        )

        viewHolder.titleText.text = salePage.saleProductTitle
        viewHolder.priceText.text = PriceFormatHelper.format(salePage.price).apply {
            isShowingBuyButton = true
        }.toString()

        viewHolder.qtyText.text = salePage.qty.toString()
        viewHolder.skuText.text = salePage.skuDisplayTitle
        viewHolder.maxQty = salePage.maxQty
        // The plus button stays activated only while qty differs from maxQty; with qty 3 and
        // maxQty 3 it is not activated.
        viewHolder.qtyPlusButton.isActivated = salePage.qty != viewHolder.maxQty

        // Group markings appear only when the group exists and has a non-empty tag id; otherwise
        // all three group views are hidden.
        if (group?.tagId?.isNotEmpty() == true) {

            if (isShowGroupTitle) {
                viewHolder.groupNameText.visibility = View.VISIBLE
                viewHolder.groupFlagIcon.visibility = View.VISIBLE

                viewHolder.groupNameText.text = group.title
            } else {
                viewHolder.groupNameText.visibility = View.GONE
                viewHolder.groupFlagIcon.visibility = View.GONE
            }

            viewHolder.groupHintLine.visibility = View.VISIBLE

            // When the color code is not valid, no color is set here, so the views keep their
            // existing colors.
            if (ThemeUtils.isValidColorCode(group.colorCode)) {
                val colorCode = Color.parseColor(group.colorCode)

                viewHolder.groupFlagIcon.setColorFilter(colorCode)
                viewHolder.groupHintLine.setBackgroundColor(colorCode)
                viewHolder.groupNameText.setTextColor(colorCode)
            }

        } else {
            viewHolder.groupNameText.visibility = View.GONE
            viewHolder.groupFlagIcon.visibility = View.GONE
            viewHolder.groupHintLine.visibility = View.GONE
        }

        // Listeners are set again on every bind and capture the salePage bound now, so a recycled
        // row reports its current item.
        viewHolder.qtyMinusButton.setOnClickListener {
            viewHolder.mListener.onBasketMinusClick(salePage)
        }

        viewHolder.qtyPlusButton.setOnClickListener {
            viewHolder.mListener.onBasketPlusClick(salePage)
        }

        viewHolder.deleteButton.setOnClickListener {
            viewHolder.mListener.onBasketDeleteClick(salePage)
        }
    }

    /**
     * isShowGroupTitle lets only some rows of a group carry the group name and flag, while each
     * grouped row shows the hint line.
     */
    data class ItemWrapper(
        val salePage: PromotionEngineCalculateSalePage,
        val group: PromotionEngineGroup?,
        val isShowGroupTitle: Boolean
    )
}
