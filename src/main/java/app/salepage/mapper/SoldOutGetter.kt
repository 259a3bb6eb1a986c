/*
 * Reads a card entity's sold-out flag, as a function.
 */
package app.salepage.mapper

object SoldOutGetter : (ProductCardEntity) -> Boolean {
    override fun invoke(entity: ProductCardEntity): Boolean {
        return entity.isSoldOut
    }
}
