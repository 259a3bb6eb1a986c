package e.a.b.cmsmodel

import android.content.Context
import app.cms.page.CmsAdapter
import app.cms.page.cmsmodel.CmsBannerRowItem
import app.cms.page.cmsmodel.CmsItem
import com.torlanix.data.model.cms.model.data.CmsActivityB
import com.torlanix.data.model.cms.model.data.CmsBanner
import com.torlanix.data.model.cms.model.data.CmsIxroRixItem
import com.torlanix.data.model.cms.model.data.CmsProduct
import com.torlanix.data.model.cms.model.data.CmsProductAInfo
import com.torlanix.data.model.cms.model.data.CmsProductBInfo
import com.torlanix.data.model.cms.model.data.CmsProductCardEdge
import com.torlanix.data.model.cms.model.data.CmsTitle

/** Banner E. */
class CmsBannerItem(val data: CmsBanner) : CmsBannerRowItem(data.bannerList)

/** A product card (half a row); EMPTY fills the last cell of an odd row. */
class CmsProductAItem(
    val product: CmsProduct?,
    val info: CmsProductAInfo?,
    val cardEdge: CmsProductCardEdge?,
    val index: Int,
    val title: CmsTitle
) : CmsItem {
    override val viewType = CmsAdapter.TYPE_PRODUCT_A
    override val spanSize = 3
    override fun text(context: Context): CharSequence = productText(product)

    companion object {
        @JvmField
        val EMPTY = CmsProductAItem(null, null, null, -1, CmsTitle(null, false))
    }
}

class CmsProductBItem(
    val product: CmsProduct?,
    val info: CmsProductBInfo?,
    val cardEdge: CmsProductCardEdge?,
    val index: Int,
    val title: CmsTitle
) : CmsItem {
    override val viewType = CmsAdapter.TYPE_PRODUCT_B
    override val spanSize = 3
    override fun text(context: Context): CharSequence = productText(product)

    companion object {
        @JvmField
        val EMPTY = CmsProductBItem(null, null, null, -1, CmsTitle(null, false))
    }
}

/** Title, then the price (and the suggested price when it is higher). */
internal fun productText(product: CmsProduct?): String = product?.let {
    val price = "NT$" + it.price.toLong()
    it.title.orEmpty() + "\n" + if (it.suggestPrice > it.price) price + "  NT$" + it.suggestPrice.toLong() else price
}.orEmpty()

/** Activity B: the running promotions. */
class CmsActivityBItem(val title: CmsTitle, val data: CmsActivityB) : CmsItem {
    override val viewType = CmsAdapter.TYPE_ACTIVITY_B
    override fun text(context: Context): CharSequence =
        data.cmsPromotionList.joinToString("\n") { it.name + if (it.description.isEmpty()) "" else " – " + it.description }
}

/** A staff member of the staff board (half a row). */
class CmsIxroRixItemWrapper(val title: CmsTitle, val item: CmsIxroRixItem) : CmsItem {
    override val viewType = CmsAdapter.TYPE_STAFF
    override val spanSize = 3
    override fun text(context: Context): CharSequence = listOf(item.name, item.height, item.title).filter { it.isNotEmpty() }.joinToString("\n")
}

/** A plain text row (the staff board's footer). */
class CmsTextItem(val text: String) : CmsItem {
    override val viewType = CmsAdapter.TYPE_TEXT
    override fun text(context: Context): CharSequence = text
}
