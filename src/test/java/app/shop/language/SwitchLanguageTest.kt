/*
 * Drives the start-up to the language switch and checks what picking English changes. The welcome
 * page runs first, and its started intent opens the main screen. The drawer's language row then
 * opens FragmentHostActivity with SwitchLanguageFragment. Picking the second radio button should
 * store "en", localize TorlaNixApp's context and start the main screen. TorlaNixApp's context is
 * shared state, and it is reset after the test.
 */
package app.shop.language

import android.os.Looper
import android.widget.RadioButton
import android.widget.RadioGroup
import app.download.CurrencyUtils
import app.referee.SidebarFragment
import app.shop.TorlaNixApp
import app.sidebar.item.SidebarLanguageItem
import com.torlanix.MainActivity
import com.torlanix.R
import com.torlanix.StubBackendRunner
import com.torlanix.Wait
import com.torlanix.WelcomePageActivity
import app.router.FragmentHostActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/** J58: after the start-up the drawer's language row opens the language switch; picking English stores it, localizes the app's context and opens home. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(StubBackendRunner::class)
class SwitchLanguageTest {

    /**
     * Picking a language gives TorlaNixApp a localized context; resetting it to the plain
     * application keeps that locale out of later tests.
     */
    @After
    fun restoreAppContext() {
        TorlaNixApp.setAppContext(RuntimeEnvironment.getApplication())
    }

    @Test
    fun pickingALanguageStoresItAndOpensHome() {
        val app = RuntimeEnvironment.getApplication()
        // the start-up stores the shop's language switch, then opens the main screen
        val welcome = Robolectric.buildActivity(WelcomePageActivity::class.java).setup().get()
        // The welcome page starts the main screen only after its start-up work, so the test polls
        // for the intent; peek leaves it in place for the next line to take.
        Wait.until { shadowOf(welcome).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(welcome).nextStartedActivity).setup().get()
        val sidebar = main.supportFragmentManager.findFragmentById(R.id.sidebar) as SidebarFragment
        // Lets the sidebar fill its list before the row is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // indexOfFirst gives -1 if the list has no language row.
        val row = sidebar.adapter.sidebarList.indexOfFirst { it is SidebarLanguageItem }
        sidebar.onItemClick(row)
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(SwitchLanguageFragment::class.java.name, opened.getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT))

        val screen = Robolectric.buildActivity(FragmentHostActivity::class.java, opened).setup().get()
        val group = screen.findViewById<RadioGroup>(R.id.switch_lang_radio_group)
        val tags = (0 until group.childCount).map { group.getChildAt(it).tag }
        // The radio buttons carry language tags, with Chinese first.
        assertEquals(listOf("zh", "en"), tags)
        // Before the click, the checked button is the Chinese one.
        assertEquals("zh", tags[(0 until group.childCount).first { (group.getChildAt(it) as RadioButton).isChecked }])

        (group.getChildAt(1) as RadioButton).performClick()
        // The choice is stored, as CurrencyUtils reads it back.
        assertEquals("en", CurrencyUtils.getLanguage(app))
        assertEquals("en", TorlaNixApp.getAppContext().resources.configuration.locales[0].language)
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
