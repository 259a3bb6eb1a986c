/*
 * Logs one item-list content event per tracked product click, using one of two shared instances:
 * productATracker reads CmsProductAItem and productBTracker reads CmsProductBItem.
 */
package app.cms.page

import app.analytics.EventTracker
import app.analytics.SearchPagingData
import e.a.b.cmsmodel.CmsProductAItem
import e.a.b.cmsmodel.CmsProductBItem

/**
 * Cms 商品類型點擊追蹤器 - FA
 */
class CmsProductTracker<T> private constructor(private val type: Int) :
    SearchPagingData.ItemClickListener<T> {

    /**
     * Type 0 casts to CmsProductAItem and any other type casts to CmsProductBItem. Positions are
     * sent one-based, so 0 becomes 1, and a null product gives the salePageId text "null".
     */
    override fun trackItem(item: T, position: Int) = if (type == 0) {
        item as CmsProductAItem
        EventTracker.trackViewItemListContent(
            position + 1,
            item.product?.salePageId.toString(),
            item.product?.title
        )
    } else {
        item as CmsProductBItem
        EventTracker.trackViewItemListContent(
            position + 1,
            item.product?.salePageId.toString(),
            item.product?.title
        )
    }

    companion object {

        @JvmField
        val productATracker = CmsProductTracker<Any>(0)
        @JvmField
        val productBTracker = CmsProductTracker<Any>(1)
    }
}
