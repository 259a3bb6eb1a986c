package promotion.engine.basket.calculate

import com.torlanix.data.model.promotion.v3.PromotionEngineCalculateRequest
import com.torlanix.data.model.promotion.v3.PromotionEngineCalculateSalePage
import java.math.BigDecimal
import app.widget.CollectionUtils

class CalculateRequestBuilder(shopId: Int, memberId: Int) {

    private val request: PromotionEngineCalculateRequest = PromotionEngineCalculateRequest(
        shopId,
        memberId,
        mutableListOf()
    )

    fun addSalePage(
        salePageId: Int,
        skuId: Int,
        qty: Int,
        price: BigDecimal,
        imgUrl: String,
        skuProperty: String,
        title: String,
        maxQty: Int,
        tagId: String
    ) {
        // A repeated sale page and SKU pair merges into one entry. Quantities add, e.g. 2 then 3
        // gives 5. The later call's other arguments are ignored.
        val salesPage = request.salePageList.find {
            it.salePageId == salePageId && it.saleProductSKUId == skuId
        }

        salesPage?.let {
            it.qty += qty
        } ?: run {
            // An empty tag id stores null tags. getReversedSalePages later turns null into a
            // single empty tag.
            val tagIds = if (tagId != "") {
                CollectionUtils.singletonListOf(tagId)
            } else {
                null
            }

            request.salePageList.add(
                PromotionEngineCalculateSalePage(
                    price,
                    qty,
                    salePageId,
                    skuId,
                    imgUrl,
                    skuProperty,
                    title,
                    maxQty,
                    tagIds
                )
            )
        }
    }

    fun getReversedSalePages(): List<PromotionEngineCalculateSalePage> {
        // This mutates the stored entries in place, so the request sees the filled tags too. The
        // result is newest-added first.
        return request.salePageList.map {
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
