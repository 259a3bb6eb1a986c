package app.referee

import com.torlanix.Wait
import android.content.Context
import android.widget.TextView
import app.config.CmsConfig
import app.sidebar.item.SidebarRefereeItem
import com.torlanix.MainActivity
import com.torlanix.R
import com.torlanix.StubBackendRunner
import com.torlanix.stub.StubBackend
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog

/** J53's referee row: for the signed-in member, the drawer's referee row shows the member's referee and store from the stand-in. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(StubBackendRunner::class)
class RefereeTest {

    @After
    fun tearDown() {
        CmsConfig.getInstance().hasCms = false
    }

    @Test
    fun theRefereeRowShowsTheMembersReferee() {
        StubBackend.get().state.signIn()
        RuntimeEnvironment.getApplication().getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE)
            .edit().putLong("com.login.member.member.cardid", 90001L).commit()
        CmsConfig.getInstance().hasCms = true
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.sidebar) as SidebarFragment
        Wait.until { fragment.adapter.sidebarList.any { it is SidebarRefereeItem } }
        fragment.onItemClick(fragment.adapter.sidebarList.indexOfFirst { it is SidebarRefereeItem })
        // the main screen may show its own notices (first-download coupons) too: the referee's is looked for
        val expected = "Your referee is Clerk Lin of Taipei Main Store."
        fun refereeShown() = ShadowDialog.getShownDialogs().any {
            it.findViewById<TextView>(android.R.id.message)?.text?.toString() == expected
        }
        Wait.until { refereeShown() }
    }
}
