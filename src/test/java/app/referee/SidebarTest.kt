package app.referee

import com.torlanix.Wait
import androidx.recyclerview.widget.RecyclerView
import app.config.CmsConfig
import app.sidebar.item.SidebarCategoryItem
import app.sidebar.item.SidebarChildItem
import app.sidebar.item.SidebarCustomItem
import app.sidebar.item.SidebarMemberZoneItem
import com.torlanix.MainActivity
import com.torlanix.R
import com.torlanix.StubBackendRunner
import com.torlanix.data.model.sidebar.SideBarActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/** J53: the main screen's drawer lists the stand-in data's activities, categories and CMS links; a category opens its product list. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(StubBackendRunner::class)
class SidebarTest {

    private fun openDrawer(): Pair<MainActivity, SidebarFragment> {
        // the start-up stores that the shop has a CMS (the sidebar then asks for its CMS links)
        CmsConfig.getInstance().hasCms = true
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.sidebar) as SidebarFragment
        Wait.until { fragment.adapter.sidebarList.any { it is SidebarCategoryItem } }
        return activity to fragment
    }

    private fun row(fragment: SidebarFragment, position: Int) =
        fragment.recyclerView.run {
            measure(0, 0)
            layout(0, 0, 800, 20000)
            findViewHolderForAdapterPosition(position)!!.itemView
        }

    @After
    fun tearDown() {
        CmsConfig.getInstance().hasCms = false
    }

    @Test
    fun listsTheDataSectionsAndACategoryOpensItsProducts() {
        val (activity, fragment) = openDrawer()
        val list = fragment.adapter.sidebarList
        assertTrue(list[0] is SidebarMemberZoneItem)
        // the CMS activity menu's caption, then the activity row holding the data's activities
        assertEquals("Now on", list[1].title)
        val activities = list[2] as SideBarActivity
        assertEquals(listOf("Spring sale", "Member day"), activities.nextList.map { it.title })
        assertEquals(listOf("Clothing", "Kitchen", "Snacks"), list.filterIsInstance<SidebarCategoryItem>().map { it.title })
        assertEquals(listOf("Store list", "Help"), list.filterIsInstance<SidebarCustomItem>().map { it.title })

        // a category with sub-categories expands; a sub-category opens its product list
        val clothing = list.indexOfFirst { it.title == "Clothing" }
        row(fragment, clothing).performClick()
        assertEquals(listOf("Tops", "Pants"), list.subList(clothing + 1, clothing + 3).map { (it as SidebarChildItem).title })
        row(fragment, clothing + 1).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SidebarFragment.CATEGORY_PAGE, started.component!!.className)
        assertEquals(11, started.getIntExtra("com.torlanix.extra.categoryId", 0))

        // and collapses again
        row(fragment, clothing).performClick()
        assertEquals("Kitchen", list[clothing + 1].title)
    }
}
