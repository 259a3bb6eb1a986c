/*
 * Reads the coming-soon flag from a product card entity, as a function.
 */
package app.salepage.mapper

object ComingSoonGetter : (ProductCardEntity) -> Boolean {
    override fun invoke(entity: ProductCardEntity): Boolean {
        return entity.isComingSoon
    }
}
