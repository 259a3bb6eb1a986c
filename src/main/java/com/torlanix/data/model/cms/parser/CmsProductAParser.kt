/*
 * Maps one product-module response into a single wrapper for the A grid. Two helpers, shared with
 * the B parser, do the work: productsOf builds the cards from the response items and titleOf
 * builds the title from the content. The content must be a ProductContent, or the cast throws.
 */
package com.torlanix.data.model.cms.parser

import app.core.api.cms.response.CmsResponse
import app.core.api.cms.response.module.product.ProductContent
import app.core.api.cms.response.module.product.ProductItem
import com.torlanix.data.model.cms.CmsModuleEnum
import com.torlanix.data.model.cms.model.CmsModuleWrapper
import com.torlanix.data.model.cms.model.data.CmsProduct
import com.torlanix.data.model.cms.model.data.CmsProductA
import com.torlanix.data.model.cms.model.data.CmsProductAInfo
import com.torlanix.data.model.cms.model.data.CmsProductCardEdge
import com.torlanix.data.model.cms.model.data.CmsTitle

/** Product A: a two-column grid of the module's products under its title. */
internal class CmsProductAParser : ICmsDataParser {

    /**
     * Always returns a one-element list, even when there are no items, and the product count in
     * both the info and the wrapper equals the card count, so an empty list gives 0. A missing or
     * non-integer category id becomes null in the info, for example "12" gives 12 and "abc" gives
     * null, while the cards keep the raw text.
     */
    override fun parse(response: CmsResponse): List<CmsModuleWrapper<CmsProductA>> {
        val content = response.content as ProductContent
        val moduleKey = response.moduleKey.orEmpty()
        val products = productsOf(response, content)
        return listOf(
            CmsModuleWrapper(
                CmsProductA(
                    CmsProductAInfo(content.categoryId?.toIntOrNull(), moduleKey, products.size),
                    content.heightWidthRatio?.let { CmsProductCardEdge(it) },
                    titleOf(content),
                    products,
                    moduleKey
                ),
                CmsModuleEnum.ProductA,
                products.size
            )
        )
    }
}

internal fun titleOf(content: ProductContent): CmsTitle =
    CmsTitle.Builder().title(content.title?.text).isTurnOn(content.title?.isTurnOn).build()

/** The module's list entries as product cards, tagged with the module key and category they are tracked under. */
internal fun productsOf(response: CmsResponse, content: ProductContent): List<CmsProduct> {
    // The items are cast to a nullable product list without a check. A null list yields no cards,
    // and null prices become 0.0.
    @Suppress("UNCHECKED_CAST")
    val items = response.items as List<ProductItem>?
    return items.orEmpty().map {
        CmsProduct(
            it.salePageId, it.title, it.price ?: 0.0, it.suggestPrice ?: 0.0, it.picUrl,
            response.moduleKey.orEmpty(), content.categoryId
        )
    }
}
