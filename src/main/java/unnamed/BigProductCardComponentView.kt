/*
 * Inflates the grid card layout into itself and hands the parent class its title, price, image and
 * button views, resolving most of them lazily. The sold-out cover and coming-soon label are found
 * eagerly and toggled by the show and hide overrides the parent calls.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.download.CrashReporter
import com.torlanix.R
import com.torlanix.base.helper.ext.strikeThrough
import com.torlanix.base.views.custom.FavoriteButton
import com.torlanix.category.productcardcomponent.ProductCardComponentView
import com.torlanix.data.model.cms.model.data.CmsProductCardEdge

/**
 * The one-a-row product card (large picture above the texts), laid out from
 * product_card_component_grid; its texts are found through ProductCardTextViewFactory.
 */
open class BigProductCardComponentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ProductCardComponentView(context, attrs) {

    /**
     * With attachToRoot true, inflate returns this view, so rootView is the card itself; it must
     * stay declared before the eager lookups below, which run in declaration order.
     */
    @JvmField
    val rootView: View = LayoutInflater.from(context).inflate(R.layout.product_card_component_grid, this, true)

    override val titleView: TextView by lazy(ProductCardTextViewFactory(2, this))

    override val priceView: TextView by lazy(ProductCardTextViewFactory(0, this))

    override val suggestPriceView: TextView by lazy(ProductCardTextViewFactory(1, this))

    override val imageView: ImageView by lazy { rootView.findViewById<ImageView>(R.id.product_card_image) }

    override val addToFavButton: FavoriteButton by lazy { rootView.findViewById<FavoriteButton>(R.id.product_card_addto_favorite) }

    override val addToShoppingCartButton: View by lazy { rootView.findViewById<View>(R.id.product_card_addto_shoppingcart) }

    private val soldOutCover: View = rootView.findViewById(R.id.product_card_soldout_cover)
    private val comingSoonLabel: View = rootView.findViewById(R.id.product_card_comingsoon_label)

    /**
     * Reading suggestPriceView here forces its lazy lookup, which works only because the layout is
     * already inflated above.
     */
    init {
        suggestPriceView.strikeThrough(true)
    }

    /** The first picture fills the card's width, its height following the edge's ratio. */
    override fun setProductImages(edge: CmsProductCardEdge, images: List<String>) {
        // An empty list keeps whatever picture the view already shows; pictures after the first
        // are ignored.
        if (images.isNotEmpty()) {
            CrashReporter.getInstance(context).displayImage(images.first(), imageView)
        }
        // Any ratio other than exactly 1.0, say 1.5, crops to fill, while a square edge fits
        // whole; the scale type is set even when no picture loads.
        imageView.scaleType = if (edge.heightWidthRatio != 1.0) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
    }

    override fun showTitle() {
        comingSoonLabel.visibility = View.VISIBLE
    }

    override fun hideTitle() {
        comingSoonLabel.visibility = View.GONE
    }

    override fun showActivePrice() {
        soldOutCover.visibility = View.GONE
    }

    override fun showInactivePrice() {
        soldOutCover.visibility = View.VISIBLE
    }
}
