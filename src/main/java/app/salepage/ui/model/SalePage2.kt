/*
 * A flat, immutable sale page item for lists, which SalePageListData builds from each response
 * entry; prices default to zero rather than null.
 */
package app.salepage.ui.model

import java.math.BigDecimal

data class SalePage2(
    val salePageId: Int = 0,
    val title: String?,
    val price: BigDecimal = BigDecimal.ZERO,
    val isDynamicPic: Boolean,
    val dynamicPicUrl: String?,
    val picList: List<String>?,
    val picUrl: String?,
    val suggestPrice: BigDecimal = BigDecimal.ZERO,
    val isSoldOut: Boolean = false,
    val isComingSoon: Boolean = false
) {
    /**
     * Output is labelled SalePage rather than SalePage2, so text searches on logs should match
     * that label.
     */
    override fun toString(): String =
        "SalePage(salePageId=$salePageId, title=$title, price=$price, isDynamicPic=$isDynamicPic, " +
            "dynamicPicUrl=$dynamicPicUrl, picList=$picList, picUrl=$picUrl, suggestPrice=$suggestPrice, " +
            "isSoldOut=$isSoldOut, isComingSoon=$isComingSoon)"
}
