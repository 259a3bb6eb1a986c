/*
 * Returns a card entity's sale page id, as a function.
 */
package app.salepage.mapper

object SalePageIdSelector : (ProductCardEntity) -> Int {
    override fun invoke(entity: ProductCardEntity): Int {
        return entity.salePageId
    }
}
