/*
 * Shows one product card in list layout by inflating product_card_component_list into itself and
 * giving ProductCardComponentView its child views through overridden properties. Most child views
 * are looked up lazily on first access. The sold-out cover and coming-soon label are looked up
 * while the object is built, so they must stay declared after root. The show and hide hooks only
 * toggle those two views. setProductImages loads the first picture and sizes the image by its
 * ratio.
 */
package com.torlanix.category.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.torlanix.R
import app.download.CrashReporter
import com.torlanix.base.helper.ext.strikeThrough
import custom.setting.CustomSetting
import com.torlanix.base.views.custom.FavoriteButton
import com.torlanix.base.views.productinfo.ProductInfoSmallImageView
import com.torlanix.category.productcardcomponent.ProductCardComponentView
import com.torlanix.data.model.cms.model.data.CmsProductCardEdge

/**
 * The context must be non-null, because !! throws a NullPointerException on null.
 */
class ListProductCardComponentView(
    context: Context?,
    attrs: AttributeSet?,
    defStyleAttr: Int
) :
    ProductCardComponentView(context!!, null) {

    override fun setProductImages(imageScale: CmsProductCardEdge, picList: List<String>) {
        // An empty list leaves the image as it was; otherwise only the first URL is displayed, and
        // any further pictures are ignored.
        if (picList.isNotEmpty()) {
            CrashReporter.getInstance(context).displayImage(picList.first(), imageView)
        }

        val customSetting = CustomSetting()
        customSetting.ratio = imageScale.heightWidthRatio
        // This compares the ratio exactly. A ratio of 1.5 switches to CENTER_CROP, while exactly
        // 1.0 keeps CustomSetting's default scale type.
        if (imageScale.heightWidthRatio != 1.0) {
            customSetting.scaleType = ImageView.ScaleType.CENTER_CROP
        }
        imageView.customSetting = customSetting
    }

    override fun showTitle() {
        comingSoonLabel.visibility = View.VISIBLE
    }

    override fun hideTitle() {
        comingSoonLabel.visibility = View.GONE
    }

    override fun showActivePrice() {
        soldOutCover.visibility = GONE
    }

    override fun showInactivePrice() {
        soldOutCover.visibility = VISIBLE
    }

    /**
     * Properties initialize in declaration order, so root has to be assigned before the eager
     * lookups below and before the init block. The init block touches suggestPriceView, which
     * forces its lazy lookup through root.
     */
    private val root: View =
        LayoutInflater.from(context).inflate(R.layout.product_card_component_list, this, true)

    override val titleView: TextView by lazy { root.findViewById<TextView>(R.id.product_card_title) }

    override val imageView: ProductInfoSmallImageView by lazy {
        root.findViewById<ProductInfoSmallImageView>(R.id.product_card_image)
    }

    override val suggestPriceView: TextView by lazy {
        root.findViewById<TextView>(R.id.product_card_suggest_price)
    }

    override val priceView: TextView by lazy { root.findViewById<TextView>(R.id.product_card_price) }

    override val addToFavButton: FavoriteButton by lazy {
        root.findViewById<FavoriteButton>(R.id.product_card_addto_favorite)
    }

    override val addToShoppingCartButton: View by lazy {
        root.findViewById<View>(R.id.product_card_addto_shoppingcart)
    }

    private val soldOutCover: View = root.findViewById(R.id.product_card_soldout_cover)
    private val comingSoonLabel: View = root.findViewById(R.id.product_card_comingsoon_label)

    init {
        suggestPriceView.strikeThrough(true)
    }

    /** The inflated card, for the text-view lookups of ListProductCardTextViewFactory. */
    @JvmField
    val rootView: View = root
}
