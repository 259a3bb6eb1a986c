/*
 * Selector that returns a product card entity's title.
 */
package app.salepage.mapper

object NameSelector: (ProductCardEntity) -> String {
    override fun invoke(it: ProductCardEntity): String {
        return it.title
    }
}
