/*
 * Binds a category header row, showing the category name and its sale page count, and forwards row
 * clicks to the adapter listener through HeadClickListener, which reads the most recently bound
 * data.
 */
package promotion.salepage.holder

import android.view.View
import android.widget.TextView
import app.main.module.promotion.R
import app.promotion.cart.PromotionSalePageAdapter
import app.promotion.cart.item.CategoryFilterItem
import com.torlanix.data.model.category.ICategory

class CategoryHeaderViewHolder(
    view: View,
    val listener: PromotionSalePageAdapter.PromotionSalePageListener?
) : BaseViewHolder<Any>(view) {
    
    private val categoryNameView: TextView =
        itemView.findViewById(R.id.promote_head_category)
    private val salePageCountView: TextView =
        itemView.findViewById(R.id.promote_head_total_salepage_count)
    
    /**
     * Set only in bind; HeadClickListener reads it, which works because the click listener is also
     * attached only in bind.
     */
    lateinit var data: CategoryFilterItem 

    override fun bind(model: Any, pos: Int) {
        data = model as CategoryFilterItem
        val category: ICategory? = data.category?.category
        categoryNameView.text = category?.name
        salePageCountView.text = itemView.context.getString(
            R.string.strings_promote_salepage_count,
            category?.count?.toString()
        )
        itemView.setOnClickListener(HeadClickListener(this))
    }
}
