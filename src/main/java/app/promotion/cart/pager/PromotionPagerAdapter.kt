package app.promotion.cart.pager

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * The tabs of a promotion page, one list page (PromotionPageItem) for each of the promotion's
 * groups; a tab's title carries the count of its products in the basket.
 */
class PromotionPagerAdapter(context: Context, fragmentManager: FragmentManager) :
    FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    class TabItem(val tagId: String, val title: String, val colorCode: String, var badgeText: String)

    var items: List<PromotionPageItem> = emptyList()
        private set

    /** The tabs; each gets a new list page. */
    var providerHolder: List<TabItem> = emptyList()
        set(value) {
            field = value
            items = value.map { PromotionPageItem.newInstance(it.tagId) }
        }

    val tabs: List<TabItem>?
        get() = providerHolder

    override fun getCount(): Int = providerHolder.size

    override fun getItem(position: Int): Fragment = items[position]

    override fun getPageTitle(position: Int): CharSequence {
        val tab = providerHolder[position]
        return if (tab.badgeText.isEmpty()) tab.title else "${tab.title} (${tab.badgeText})"
    }
}
