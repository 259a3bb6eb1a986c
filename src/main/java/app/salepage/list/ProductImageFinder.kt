/*
 * A function object that returns the card's small product image view; each call repeats the
 * findViewById lookup instead of caching the view.
 */
package app.salepage.list

import app.startup.IdResources
import com.torlanix.base.views.productinfo.ProductInfoSmallImageView
import com.torlanix.category.ui.ListProductCardComponentView

internal class ProductImageFinder(
    private val cardView: ListProductCardComponentView
) : () -> ProductInfoSmallImageView {
    override fun invoke(): ProductInfoSmallImageView {
        return cardView.findViewById(IdResources.product_card_product_img)
    }
}
