/*
 * Holds the views of one basket row, looked up once when the row is created, together with the
 * listener the adapter passes in.
 */
package promotion.engine.basket.calculate

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.promotion.R
import com.torlanix.module.promotion.ui.v3.basket.PromotionBasketLayout

class BasketItemViewHolder(
    view: View,
    val mListener: PromotionBasketLayout.BasketListener
) : RecyclerView.ViewHolder(view) {

    val picImage: ImageView = itemView.findViewById(R.id.basket_item_pic)
    val deleteButton: ImageView = itemView.findViewById(R.id.basket_item_delete)
    val priceText: TextView = itemView.findViewById(R.id.basket_item_price)
    val qtyText: TextView = itemView.findViewById(R.id.basket_item_qty)
    val skuText: TextView = itemView.findViewById(R.id.basket_item_sku)
    val titleText: TextView = itemView.findViewById(R.id.basket_item_title)
    val qtyMinusButton: ImageView = itemView.findViewById(R.id.basket_item_qty_minus)
    val qtyPlusButton: ImageView = itemView.findViewById(R.id.basket_item_qty_plus)

    val groupFlagIcon: ImageView = itemView.findViewById(R.id.promotion_group_flag_icon)
    val groupHintLine: View = itemView.findViewById(R.id.promotion_group_hint_line)
    val groupNameText: TextView = itemView.findViewById(R.id.promotion_group_name)

    /**
     * The adapter sets this on each bind and compares it with the quantity to decide whether the
     * plus button is activated.
     */
    var maxQty: Int = 0
}
