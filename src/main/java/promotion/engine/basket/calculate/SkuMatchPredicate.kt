/*
 * Matches a basket entry by both sale page id and SKU id, comparing both as Long.
 */
package promotion.engine.basket.calculate

import com.torlanix.data.model.promotion.v3.PromotionEngineCalculateSalePage

class SkuMatchPredicate(
    private val salePageId: Long,
    private val skuId: Long
) : (PromotionEngineCalculateSalePage) -> Boolean {

    override fun invoke(item: PromotionEngineCalculateSalePage): Boolean {
        // Both ids must match; the same SKU id under a different sale page does not match.
        return item.salePageId.toLong() == salePageId && item.saleProductSKUId.toLong() == skuId
    }

}
