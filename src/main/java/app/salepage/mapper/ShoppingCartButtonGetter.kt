/*
 * Reads whether a card entity's shopping cart button is visible.
 */
package app.salepage.mapper

object ShoppingCartButtonGetter : (ProductCardEntity) -> Boolean {
    override fun invoke(entity: ProductCardEntity): Boolean {
        return entity.isShoppingCartButtonVisible
    }
}
