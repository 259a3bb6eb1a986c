/*
 * Renders one sale page card from a PromotionSalePageItem. init inflates the layout into this
 * view, sets elevation and a white background, strikes through the suggested price and loads the
 * rank icon array. setData then sets the sold-out state, the selection marker, the rank badge, the
 * image, the title and the prices, and setAddWordingListener wires the add button. The child views
 * are private getters that call findViewById on each access, so they depend on the inflate in init
 * having run first. SalePageViewHolder calls setData and then setAddWordingListener on every bind.
 */
package promotion.salepage.view

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import app.startup.AppContextHolder
import app.startup.IdResources
import app.cache.PointsPriceBinder
import app.download.CrashReporter
import app.ui.navigation.ButtonThemer
import app.ui.navigation.ThemeUtils
import app.main.core.util.ui.dpToPx
import app.main.module.promotion.R
import app.promotion.cart.item.PromotionSalePageItem
import app.resource.drawable.ColorIds
import app.util.TextViewUtils
import com.torlanix.data.model.promotion.v3.SalePage

class SalePageView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attributeSet, defStyleAttr) {

    /**
     * Drawables indexed by the item's rankIndex in setData; loaded once per view from the
     * application context.
     */
    private lateinit var rankIcons: TypedArray

    init {
        LayoutInflater.from(context).inflate(R.layout.promote_salepage_layout, this, true)
        ViewCompat.setElevation(this, 1f)
        this.setBackgroundColor(Color.WHITE)
        // Must follow the inflate above, because the getter looks the view up in the inflated
        // layout; the OR keeps the existing paint flags.
        suggestPriceView.apply {
            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
        }
        val context = AppContextHolder.appContext
        rankIcons = context.resources.obtainTypedArray(R.array.rank_icons)
        rankIcons.length()
    }

    fun setAddWordingListener(salePage: SalePage, listener: OnClickListener?) {
        // Sold-out pages get no click handler, so tapping the add button does nothing; setData
        // also disables the button for them.
        if (salePage.isSoldOut) {
            addWordingView.setOnClickListener(null)
        } else {
            addWordingView.setOnClickListener(listener)
        }
    }

    private val rankView: ImageView
        get() = findViewById(R.id.promote_rank)
    private val selectedItemView: ImageView
        get() = findViewById(R.id.promote_select_item)
    private val soldOutMaskView: View
        get() = findViewById(R.id.promote_sold_out_mask)
    private val addWordingView: TextView
        get() = findViewById(R.id.promote_salepage_add_wording)
    private val checkView: View
        get() = findViewById(R.id.promote_check_confirm)
    private val productImgView: ImageView
        get() = findViewById(R.id.promote_salepage_img)
    private val productTitleView: TextView
        get() = findViewById(R.id.promote_salepage_title)
    private val suggestPriceView: TextView
        get() = findViewById(R.id.promote_salepage_suggest_price)
    private val priceView: TextView
        get() = findViewById(R.id.promote_salepage_price)
    private val maskView: View
        get() = findViewById(R.id.promote_sold_out_mask_view)

    fun setData(salePageItem: PromotionSalePageItem) {
        val salePage = salePageItem.salePage
        val rankIndex = salePageItem.rankIndex
        // Sold-out pages show both masks, grey out the add button and the price, and give the
        // button a 1dp outline with 5dp corners in a themed grey.
        if (salePage.isSoldOut) {
            soldOutMaskView.visibility = View.VISIBLE
            maskView.visibility = View.VISIBLE
            addWordingView.isEnabled = false
            val disabledColor = Color.parseColor("#dddddd")
            addWordingView.setTextColor(disabledColor)
            priceView.setTextColor(Color.parseColor("#999999"))
            val soldOutBg = GradientDrawable()
            soldOutBg.setStroke(
                dpToPx(1f, resources.displayMetrics),
                ButtonThemer.getInstance().themeFrameColor(disabledColor)
            )
            soldOutBg.cornerRadius = dpToPx(5f, resources.displayMetrics).toFloat()
            addWordingView.background = soldOutBg
        } else {
            soldOutMaskView.visibility = View.GONE
            maskView.visibility = View.GONE
            addWordingView.isEnabled = true
            ButtonThemer.getInstance().apply(addWordingView)
            priceView.setTextColor(Color.parseColor("#ff5353"))
            val themeColor = Color.parseColor("#ff5353")
            priceView.setTextColor(ButtonThemer.getInstance().getThemeColor(themeColor))
        }
        // The checked marker uses the theme's regular red unless checkColor is non-empty and
        // valid; in that case checkColor is used both for the check background and for the
        // selection icon tint.
        if (salePageItem.checked) {
            var themeColor = ButtonThemer.getInstance().getThemeColor(resources.getColor(R.color.cms_color_regularRed))
            if (salePageItem.checkColor.isNotEmpty() && ThemeUtils.isValidColor(salePageItem.checkColor)) {
                themeColor = Color.parseColor(salePageItem.checkColor)
            }
            checkView.setBackgroundColor(themeColor)
            selectedItemView.imageTintList = ColorStateList.valueOf(themeColor)
            checkView.visibility = View.VISIBLE
            selectedItemView.visibility = View.VISIBLE
        } else {
            checkView.visibility = View.GONE
            selectedItemView.visibility = View.GONE
        }
        // The badge shows only for ranks 1 through 9, so a rank of 0 or 10 hides it; the icon
        // itself is chosen by rankIndex, not by rank.
        if (salePage.rank in 1..9) {
            rankView.visibility = View.VISIBLE
            rankView.setImageDrawable(rankIcons.getDrawable(rankIndex))
            TextViewUtils.setTintedBackground(rankView, IdResources.bg_common_rank, context.getColor(ColorIds.icon_sidebar_all_selected))
        } else {
            rankView.visibility = View.GONE
        }
        CrashReporter.getInstance(context)
            .displayImage("${"https:"}${salePage.salePageImageUrl}", productImgView)
        productTitleView.text = salePage.title
        // The price and the suggested price are written through PointsPriceBinder into the two
        // price views, and the second of these keeps the strike-through set in init.
        val formatter = PointsPriceBinder(priceView, suggestPriceView)
        formatter.bind(salePage.price, salePage.suggestPrice, null)
    }
}
