package app.search.category

import app.salepage.ui.model.SalePage2

/**
 * A count row that shows how many results there are; it carries no product of its own.
 */
class CountDataHolder(val count: Int) : SalePageItem<SalePage2> {
    // 2 marks a count row; the adapters show it as ViewType.COUNT
    override val type: Int = 2
    // placeholder sale page, the count row carries no product
    override val data: SalePage2 = SalePage2(title = null, isSoldOut = true, isDynamicPic = false, dynamicPicUrl = null, picList = null, picUrl = null)
    /**
     * The placeholder is built with a null picUrl, so this falls back to "".
     */
    val text = data.picUrl ?: ""
}
