/*
 * Holds the immutable data of one product card: sale page id, title, images, prices, and flags for
 * sold out, coming soon and button visibility. Sold count defaults to hidden and 0, and the image
 * ratio defaults to CmsProductCardEdge(1.0).
 */
package app.salepage.mapper

import com.torlanix.data.model.cms.model.data.CmsProductCardEdge
import java.math.BigDecimal

data class ProductCardEntity(
    val salePageId: Int,
    val title: String,
    val multiplePicUrls: List<String>,
    val singlePicUrl: String,
    val price: BigDecimal,
    val suggestPrice: BigDecimal,
    val isSoldOut: Boolean,
    val isComingSoon: Boolean,
    val isFavButtonVisible: Boolean,
    val isShoppingCartButtonVisible: Boolean,
    val isSoldCountVisible: Boolean = false,
    val soldCount: Int = 0,
    val imgRatio: CmsProductCardEdge = CmsProductCardEdge(1.0)
)
