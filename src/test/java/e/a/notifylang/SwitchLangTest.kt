/*
 * Walks from the main screen's sidebar to the settings screen and on to the language screen,
 * opening each started intent as a FragmentHostActivity. It then picks the English radio button
 * and waits for that screen to close. The choice is checked in two places: StubBackend's
 * emailLanguage and the app's shared preferences. The @After hook clears StubBackend's sign-in and
 * stored language, so later tests start signed out with no language set.
 */
package e.a.notifylang

import com.torlanix.Wait
import android.content.Context
import android.content.Intent
import android.widget.RadioButton
import android.widget.RadioGroup
import app.analytics.EventTracker
import app.referee.SidebarFragment
import app.router.FragmentHostActivity
import app.setting.SettingFragment
import com.torlanix.MainActivity
import com.torlanix.R
import com.torlanix.StubBackendRunner
import com.torlanix.stub.StubBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/** J59: from the drawer's settings, the member picks the notification e-mail language; it is stored and sent to the stand-in. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(StubBackendRunner::class)
class SwitchLangTest {

    /**
     * Robolectric only records started intents and does not launch them, so each screen after the
     * main one is built and set up from its recorded intent here.
     */
    private fun open(intent: Intent) = Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().get()

    @After
    fun signOut() {
        StubBackend.get().state.signOut()
        StubBackend.get().state.emailLanguage = null
    }

    @Test
    fun theChosenLanguageReachesTheMemberSettings() {
        val app = RuntimeEnvironment.getApplication()
        EventTracker.initTrackers(app)
        StubBackend.get().state.signIn()
        // commit writes synchronously, so the card id is stored before MainActivity is built.
        app.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE).edit()
            .putLong("com.login.member.member.cardid", 90001L).commit()

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val sidebar = main.supportFragmentManager.findFragmentById(R.id.sidebar) as SidebarFragment
        // Waits until the sidebar list has a category item, so the list is filled before the
        // settings entry is looked up by its title string.
        Wait.until { sidebar.adapter.sidebarList.any { it is app.sidebar.item.SidebarCategoryItem } }
        sidebar.onItemClick(sidebar.adapter.sidebarList.indexOfFirst { it.title == sidebar.getString(R.string.sidebar_item_settings) })
        val settings = open(shadowOf(main).nextStartedActivity)
        assertEquals(SettingFragment::class.java.name, settings.intent.getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT))

        settings.findViewById<android.view.View>(R.id.setting_email_language).performClick()
        val screen = open(shadowOf(settings).nextStartedActivity)
        val group = screen.findViewById<RadioGroup>(R.id.switch_lang_radio_group)
        // Buttons are matched by tag rather than position, so the order of languages in the layout
        // doesn't matter. first throws if no button has the tag "en".
        val english = (0 until group.childCount).map { group.getChildAt(it) as RadioButton }.first { it.tag == "en" }
        english.performClick()

        // The stores are read only once the screen is finishing, that is, after the click has been
        // handled.
        Wait.until { screen.isFinishing }
        assertEquals("en", StubBackend.get().state.emailLanguage)
        assertEquals("en", app.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE)
            .getString("com.torlanix.email.lang.type", null))
        assertTrue(screen.isFinishing)
    }
}
