package app.core.search

import app.salepage.ui.model.SalePage2
import java.math.BigDecimal

/** What a sale-page card shows of one listed sale page: title, prices, picture and sale state. */
class SalePageCardData(val salePage: SalePage2) {
    val salePageId: Int get() = salePage.salePageId
    val title: String get() = salePage.title ?: ""
    val price: BigDecimal get() = salePage.price
    val suggestPrice: BigDecimal get() = salePage.suggestPrice
    val isSoldOut: Boolean get() = salePage.isSoldOut
    val isComingSoon: Boolean get() = salePage.isComingSoon

    /** The dynamic picture when the page has one, else its picture; protocol-relative URLs get https. */
    val picUrl: String?
        get() {
            val url = if (salePage.isDynamicPic && !salePage.dynamicPicUrl.isNullOrEmpty()) salePage.dynamicPicUrl else salePage.picUrl
            return if (url != null && url.startsWith("//")) "https:$url" else url
        }
}
