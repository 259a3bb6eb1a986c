package app.promotion.cart.store

import app.promotion.cart.item.CategoryFilterItem
import app.promotion.cart.item.PromotionSalePageItem
import com.torlanix.data.model.promotion.v3.PromotionEngineGroup

/**
 * The rows of each tab (by tag id) of a promotion page: the category header, the price note and the
 * sale pages loaded so far, with the index the next page of sale pages starts at.
 */
class SalePageStore {
    val itemsByTag = LinkedHashMap<String, ArrayList<Any>>()
    private val startIndexByTag = HashMap<String, Int>()

    fun clear() {
        itemsByTag.clear()
        startIndexByTag.clear()
    }

    /** One empty tab for each group, in the groups' order. */
    fun setGroups(groups: List<PromotionEngineGroup>) {
        groups.forEach { itemsByTag.getOrPut(it.tagId) { ArrayList() } }
    }

    fun getItems(tagId: String): ArrayList<Any> = itemsByTag.getOrPut(tagId) { ArrayList() }

    operator fun get(tagId: String): ArrayList<Any> = getItems(tagId)

    fun addItem(tagId: String, item: Any) {
        getItems(tagId).add(item)
    }

    fun addItems(tagId: String, items: List<Any>) {
        getItems(tagId).addAll(items)
    }

    /** The sale pages of every tab. */
    fun getAllItems(): List<PromotionSalePageItem> = itemsByTag.values.flatten().filterIsInstance<PromotionSalePageItem>()

    /** The tab's category header goes first, in place of the one it had. */
    fun setCategoryFilter(tagId: String, item: CategoryFilterItem) {
        val items = getItems(tagId)
        items.removeAll { it is CategoryFilterItem }
        items.add(0, item)
    }

    /** Drops the tab's loaded rows but its category header, and starts its paging again. */
    fun reset(tagId: String) {
        getItems(tagId).retainAll { it is CategoryFilterItem }
        startIndexByTag[tagId] = 0
    }

    fun setStartIndex(tagId: String, startIndex: Int) {
        startIndexByTag[tagId] = startIndex
    }

    fun setPage(tagId: String, startIndex: Int) = setStartIndex(tagId, startIndex)

    /** The index the tab's next request starts at. */
    fun getPage(tagId: String): Int = startIndexByTag[tagId] ?: 0

    fun getLoadedCount(tagId: String): Int = getPage(tagId)

    /** A page of pageSize sale pages was asked for from the current index: the next one starts after it. */
    fun setPageSize(tagId: String, pageSize: Int) {
        startIndexByTag[tagId] = getPage(tagId) + pageSize
    }
}
