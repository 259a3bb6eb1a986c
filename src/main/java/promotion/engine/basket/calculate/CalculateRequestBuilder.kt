/*
 * Builds a calculate request for one shop and promotion, merging repeated SKUs. addSalePage fills
 * salePageList, and getReversedSalePages then returns the entries newest first.
 */
package promotion.engine.basket.calculate

import com.torlanix.data.model.promotion.v3.PromotionEngineCalculateRequest
import com.torlanix.data.model.promotion.v3.PromotionEngineCalculateSalePage
import java.math.BigDecimal
import app.widget.CollectionUtils

class CalculateRequestBuilder(shopId: Int, promotionId: Int) {

    val mBasketItem: PromotionEngineCalculateRequest = PromotionEngineCalculateRequest(
        promotionId,
        shopId,
        mutableListOf()
    )

    fun addSalePage(
        salePageId: Int,
        skuId: Int,
        qty: Int,
        price: BigDecimal,
        imageUrl: String,
        skuDisplayTitle: String,
        tagTitle: String,
        stock: Int,
        tagId: String
    ) {
        // An entry counts as the same only when both the sale page id and the SKU id match.
        val salesPage = mBasketItem.salePageList.find {
            it.salePageId == salePageId.toLong() && it.saleProductSKUId == skuId.toLong()
        }

        salesPage?.let {
            // Adding sale page 5, SKU 7 with qty 2 and then qty 1 leaves one entry with qty 3.
            // Price, titles and stock from the first call are kept.
            it.qty += qty
        } ?: run {
            // An empty tag id leaves the entry with a null tag list.
            val tagIds = if (tagId != "") {
                CollectionUtils.singletonListOf(tagId)
            } else {
                null
            }

            mBasketItem.salePageList.add(
                PromotionEngineCalculateSalePage(
                    price,
                    qty,
                    salePageId,
                    skuId,
                    imageUrl,
                    skuDisplayTitle,
                    tagTitle,
                    stock,
                    tagIds
                )
            )
        }
    }

    fun getReversedSalePages(): List<PromotionEngineCalculateSalePage> {
        // The entries stored in the request are changed in place, so a null tag list becomes a
        // one-element list holding "" there as well.
        return mBasketItem.salePageList.map {
            it.salePagePromotionTags =
                if (it.salePagePromotionTags == null) {
                    CollectionUtils.singletonListOf("")
                } else {
                    it.salePagePromotionTags
                }

            it
        }
            .reversed()
            .toList()
    }

}
