/*
 * Turns clicks on CMS product items into analytics events. For a product A or B item whose product
 * is not null, the first click from each moduleKey logs one view-item-list event and records that
 * key in host.keys. Every such click is then queued through host.pendingItems with the matching
 * shared CmsProductTracker. Items of other types, and items without a product, are ignored.
 */
package app.cms.page

import app.analytics.EventTracker
import app.analytics.SearchItemClickListener
import e.a.b.cmsmodel.CmsProductAItem
import e.a.b.cmsmodel.CmsProductBItem
import com.torlanix.R

/**
 * 商品點擊監聽器:負責商品點擊的事件處理
 */
internal class CmsProductClickListener(private val host: CmsView2) : SearchItemClickListener<Any> {

    override fun onItemClick(item: Any, position: Int) {
        when (item) {
            is CmsProductAItem -> {
                val cmsProduct = item.product
                if (cmsProduct != null) {
                    // host.keys makes the list event fire once per module. For example, two clicks
                    // in module "m1" give one list event and two item clicks.
                    if (!host.keys.contains(cmsProduct.moduleKey)) {
                        host.keys.add(cmsProduct.moduleKey)
                        // A null or empty categoryId falls back to the moduleKey, so an item with
                        // moduleKey "m1" and categoryId "" is logged with list id "m1".
                        val listId = if (cmsProduct.categoryId.isNullOrEmpty()) {
                            cmsProduct.moduleKey
                        } else {
                            cmsProduct.categoryId
                        }
                        EventTracker.trackViewItemList(
                            host.context.getString(R.string.fa_cms_product_a_home),
                            listId,
                            item.title.title
                        )
                    }
                    // This runs on every click, even when the list event was already sent.
                    host.pendingItems.trackItemClick(
                        item, position, cmsProduct.moduleKey, CmsProductTracker.productATracker
                    )
                }
            }
            is CmsProductBItem -> {
                val cmsProduct = item.product
                if (cmsProduct != null) {
                    // Same rule as the A branch, with its own list name string and
                    // productBTracker.
                    if (!host.keys.contains(cmsProduct.moduleKey)) {
                        host.keys.add(cmsProduct.moduleKey)
                        val listId = if (cmsProduct.categoryId.isNullOrEmpty()) {
                            cmsProduct.moduleKey
                        } else {
                            cmsProduct.categoryId
                        }
                        EventTracker.trackViewItemList(
                            host.context.getString(R.string.fa_cms_product_b_home),
                            listId,
                            item.title.title
                        )
                    }
                    host.pendingItems.trackItemClick(
                        item, position, cmsProduct.moduleKey, CmsProductTracker.productBTracker
                    )
                }
            }
            else -> {
                // no-op
            }
        }
    }
}
