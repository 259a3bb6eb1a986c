/*
 * Robolectric tests for the member zone, run under StubBackendRunner against StubBackend. Each
 * screen test hosts MemberZoneFragment through open() and checks the text of its views. The
 * signed-in test sets the stub state and the stored card id before open() is called, so both exist
 * from the moment the fragment is created. The signed-out test sets neither and only drains the
 * main looper. The last test calls the API client directly, with no fragment involved.
 */
package app.main.member.zone

import com.torlanix.Wait
import android.content.Context
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.torlanix.R
import com.torlanix.StubBackendRunner
import com.torlanix.retrofit.TorlaNixApiClient
import app.config.AppSettings
import java.util.concurrent.TimeUnit
import com.torlanix.stub.StubBackend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/** J52: after login the member zone shows the test member's tier, name, code and points from the stand-in. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(StubBackendRunner::class)
class MemberZoneTest {

    /**
     * setup() takes the bare FragmentActivity through its start-up lifecycle, and commitNow()
     * attaches the fragment synchronously under android.R.id.content, so its views exist when this
     * returns.
     */
    private fun open(): MemberZoneFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MemberZoneFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    @Test
    fun showsTheSignedInMembersTierAndPoints() {
        // Marks the member as signed in inside the StubBackend state, so the member calls made by
        // the fragment get the test member's data.
        StubBackend.get().state.signIn()
        // The app's sign-in stores the member card id; LoginHelper reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE)
            .edit().putLong("com.login.member.member.cardid", 90001L).commit()
        val fragment = open()
        // The views fill in asynchronously after the back-end answers, so the test polls until all
        // three have text instead of asserting right away.
        Wait.until { fragment.pointsView.text.isNotEmpty() && fragment.nameView.text.isNotEmpty() && fragment.tierView.text.isNotEmpty() }
        assertEquals("VIP", fragment.tierView.text.toString())
        assertEquals("Test Member", fragment.nameView.text.toString())
        assertEquals("M90001", fragment.codeView.text.toString())
        // The expected total is derived from the stub state. For example, with 200 points spent
        // the text must be "Points: 1000".
        assertEquals("Points: " + (1200 - StubBackend.get().state.pointsSpent), fragment.pointsView.text.toString())
    }

    @Test
    fun aSignedOutVisitorIsAskedToLogIn() {
        val fragment = open()
        // Nobody is signed in here, so draining the main looper once is enough to run the
        // fragment's pending work before the assertions.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(fragment.getString(R.string.member_zone_not_logged_in), fragment.tierView.text.toString())
        assertEquals("", fragment.pointsView.text.toString())
    }

    @Test
    fun memberRightInfoGivesTheShopsMemberRightsPage() {
        RuntimeEnvironment.getApplication()
        // blockingFirst() holds the test thread until the first answer arrives. The 20-second
        // timeout turns a request that never answers into an error instead of a hung test.
        val answer = TorlaNixApiClient.getMemberRightInfo(AppSettings.instance.shopId).timeout(20, TimeUnit.SECONDS).blockingFirst()
        assertEquals("API0001", answer.ReturnCode)
        // The rights page URL is built from the stub back end's own host.
        assertEquals("https://" + StubBackend.get().host + "/v2/member/rights", answer.Data)
    }
}
