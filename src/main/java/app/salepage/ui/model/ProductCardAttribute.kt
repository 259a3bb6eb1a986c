/*
 * Flags for showing a product card's favourite and cart buttons, plus an image ratio.
 */
package app.salepage.ui.model

data class ProductCardAttribute(
    val isFavButtonVisible: Boolean,
    val isShoppingCartButtonVisible: Boolean,
    val imgRatio: String?
)
