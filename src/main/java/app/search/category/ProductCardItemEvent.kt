/*
 * Wraps a product card entity as a SalePageItem whose data is that entity and whose type is always
 * 0.
 */
package app.search.category

import app.salepage.mapper.ProductCardEntity

class ProductCardItemEvent(val entity: ProductCardEntity) : SalePageItem<ProductCardEntity> {
    override val data: ProductCardEntity
        get() = entity
    override val type: Int
        get() = 0
}
