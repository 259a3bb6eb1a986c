/*
 * Looks up the add-to-cart view inside a product card, as a function object that is called
 * whenever the view is needed.
 */
package app.salepage.list

import android.view.View
import app.startup.IdResources
import com.torlanix.category.ui.ListProductCardComponentView

internal class AddToCartButtonFinder(
    private val cardView: ListProductCardComponentView
) : () -> View {
    override fun invoke(): View {
        return cardView.findViewById(IdResources.product_card_add_to_shopping_cart)
    }
}
