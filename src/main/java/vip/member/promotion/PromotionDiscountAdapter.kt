/*
 * Shows at most one row: the whole promotion element, bound to a single holder inflated from the
 * exclusive promotion layout.
 */
package vip.member.promotion

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.shop.R
import app.shop.member.zone.element.PromotionDiscountElement

/** The member zone's one-row list of the member tier's promotion block. */
class PromotionDiscountAdapter : RecyclerView.Adapter<PromotionDiscountViewHolder>() {
    /**
     * Setting the element, even to null, redraws the whole list, so a null hides the row.
     */
    var element: PromotionDiscountElement? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionDiscountViewHolder =
        PromotionDiscountViewHolder(LayoutInflater.from(parent.context)
            .inflate(R.layout.member_level_exclusive_promotion_layout, parent, false))

    override fun onBindViewHolder(holder: PromotionDiscountViewHolder, position: Int) {
        element?.let { holder.bind(it, position) }
    }

    /**
     * Null gives zero rows, so onBindViewHolder is not asked to bind without an element.
     */
    override fun getItemCount(): Int = if (element == null) 0 else 1
}
