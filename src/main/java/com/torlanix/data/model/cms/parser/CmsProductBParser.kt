/*
 * Maps one product-module response into a single wrapper for the B layout. It builds the cards and
 * title through the same productsOf and titleOf helpers as the A parser, so both modules read
 * items the same way.
 */
package com.torlanix.data.model.cms.parser

import app.core.api.cms.response.CmsResponse
import app.core.api.cms.response.module.product.ProductContent
import com.torlanix.data.model.cms.CmsModuleEnum
import com.torlanix.data.model.cms.model.CmsModuleWrapper
import com.torlanix.data.model.cms.model.data.CmsProductB
import com.torlanix.data.model.cms.model.data.CmsProductBInfo
import com.torlanix.data.model.cms.model.data.CmsProductCardEdge

/** Product B: the module's products as wide cards under its title. */
internal class CmsProductBParser : ICmsDataParser {

    /**
     * Only the wrapper types and the enum value differ from the A parser. An empty item list still
     * yields one wrapper with count 0, and a non-numeric category id yields a null id in the info.
     */
    override fun parse(response: CmsResponse): List<CmsModuleWrapper<CmsProductB>> {
        val content = response.content as ProductContent
        val moduleKey = response.moduleKey.orEmpty()
        val products = productsOf(response, content)
        return listOf(
            CmsModuleWrapper(
                CmsProductB(
                    CmsProductBInfo(content.categoryId?.toIntOrNull(), moduleKey, products.size),
                    content.heightWidthRatio?.let { CmsProductCardEdge(it) },
                    titleOf(content),
                    products,
                    moduleKey
                ),
                CmsModuleEnum.ProductB,
                products.size
            )
        )
    }
}
