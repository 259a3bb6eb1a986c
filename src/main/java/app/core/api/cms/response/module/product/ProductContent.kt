package app.core.api.cms.response.module.product

import app.core.api.cms.response.module.common.TitleContent

/** Product A/B settings: title, the category the products come from, the card's height/width ratio. */
class ProductContent(val title: TitleContent?, val categoryId: String?, val heightWidthRatio: Double?)

/** One product of a product module. */
class ProductItem(
    val salePageId: Int,
    val title: String?,
    val price: Double?,
    val suggestPrice: Double?,
    val picUrl: String?
)
