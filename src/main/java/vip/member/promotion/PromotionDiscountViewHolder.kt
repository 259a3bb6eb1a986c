/*
 * Binds a member-zone row that shows the first running promotion discount, plus a watch-more link
 * when more than one is running. bind keeps the items whose start is before now and whose end is
 * after now, then shows or hides the whole row. A hidden row also gets zero-size layout params, so
 * the list leaves no gap. Tapping the content opens that promotion's detail page. Tapping
 * watch-more goes to PromotionMoreClickListener, which reads dataSaver from this holder.
 */
package vip.member.promotion

import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.shop.R
import promotion.salepage.holder.BaseViewHolder
import app.ui.navigation.NavigationHelper
import app.shop.extension.lazyInit
import vip.member.PreferenceHolder
import app.shop.member.zone.element.PromotionDiscountElement
import com.torlanix.data.model.promotion.discount.PromotionDiscountItem
import viewutils.setGroupClickListener

class PromotionDiscountViewHolder(itemView: View) : BaseViewHolder<PromotionDiscountElement>(itemView) {
    val contentText = lazyInit { itemView.findViewById<View>(R.id.member_level_exclusive_promotion_content) as TextView }
    val watchMoreText =
        lazyInit { itemView.findViewById<View>(R.id.member_level_exclusive_promotion_watch_more) as TextView }
    val dataSaver = lazyInit { PreferenceHolder() }

    //Views
    private val watchMoreGroup = lazyInit { itemView.findViewById<View>(R.id.member_level_exclusive_promotion_group_watch_more) as Group }
    private val contentGroup = lazyInit { itemView.findViewById<View>(R.id.member_level_exclusive_promotion_group_content) as Group }

    override fun bind(element: PromotionDiscountElement, position: Int) {
        // The underline flag is OR-ed in on every bind; setting it again changes nothing.
        watchMoreText.value.paintFlags = watchMoreText.value.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        // With no data the row is hidden, so it does not keep its state from an earlier bind.
        element.promotionDiscount?.data?.let {
            // Both bounds are exclusive, so an item that starts or ends exactly now is left out.
            // For example, with now at 1000, an item from 500 to 2000 stays and one from 1000 to
            // 2000 is dropped.
            val activePromotions = it.promotionList.filter { item ->
                item.endDateTime.timeLong > System.currentTimeMillis() && item.startDateTime.timeLong < System.currentTimeMillis()
            }
            val numberOfPromotions = activePromotions.size
            when {
                activePromotions.isEmpty() -> {
                    hideItem()
                }
                numberOfPromotions == 1 -> {
                    showItem()
                    val promotion = activePromotions.first()
                    bindPromotion(promotion)
                    // Watch-more is hidden here so a recycled view that showed it for a longer
                    // list does not keep it.
                    watchMoreGroup.value.visibility = View.GONE
                }
                numberOfPromotions > 1 -> {
                    showItem()
                    val promotion = activePromotions.first()
                    bindPromotion(promotion)
                    watchMoreGroup.value.visibility = View.VISIBLE
                    setGroupClickListener(watchMoreGroup.value,
                        PromotionMoreClickListener(this))
                }
                else -> {
                    hideItem()
                }
            }
        } ?: hideItem()
    }

    private fun hideItem() {
        itemView.apply {
            visibility = View.GONE
            // The zero width and height are added on top of GONE; showItem restores match-parent
            // width and wrap-content height.
            layoutParams = RecyclerView.LayoutParams(0, 0)
        }
    }

    private fun bindPromotion(promotion: PromotionDiscountItem) {
        contentText.value.text = promotion.name
        setGroupClickListener(contentGroup.value, View.OnClickListener {
            if (promotion.isPromotionEngine) {
                NavigationHelper.openPromotionEngineDetail(itemView.context, promotion.promotionId, false)
            } else {
                NavigationHelper.openPromotionDetail(itemView.context, promotion.promotionId, false)
            }
        })
    }

    private fun showItem() {
        itemView.apply {
            visibility = View.VISIBLE
            layoutParams = RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT)

        }
    }
}
