/*
 * A function object that finds the favorite button inside the given product card by resource id
 * each time it is invoked.
 */
package app.salepage.list

import app.startup.IdResources
import com.torlanix.base.views.custom.FavoriteButton
import com.torlanix.category.ui.ListProductCardComponentView

internal class FavoriteButtonFinder(
    private val cardView: ListProductCardComponentView
) : () -> FavoriteButton {

    override fun invoke(): FavoriteButton {
        return cardView.findViewById(IdResources.product_card_fav_button)
    }
}
