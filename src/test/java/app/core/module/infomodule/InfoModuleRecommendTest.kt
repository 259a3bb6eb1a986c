/*
 * Checks the info module's recommend list. The test builds the activity, waits for the first load
 * to end, and compares each item's title, type, date and URLs in adapter order. It then opens one
 * item through the fragment and reads the web-page URL placed on the started intent.
 */
package app.core.module.infomodule

import com.torlanix.Wait
import android.view.View
import app.config.AppSettings
import app.core.module.infomodule.ui.home.InfoModuleRecommendFragment
import app.webview.BaseWebViewFragment
import com.torlanix.R
import com.torlanix.StubBackendRunner
import com.torlanix.module.infomodule.ui.home.InfoModuleRecommendActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/** J55: the info module lists the stand-in data's recommended articles and videos; a row opens its detail page. */
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(StubBackendRunner::class)
class InfoModuleRecommendTest {

    @Test
    fun listsTheRecommendedArticlesAndOpensTheirDetail() {
        val activity = Robolectric.buildActivity(InfoModuleRecommendActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(R.id.content_frame) as InfoModuleRecommendFragment
        // The progress bar leaving VISIBLE marks the end of the load; items read before this could
        // be missing.
        Wait.until { fragment.progressBar.visibility != View.VISIBLE }
        val items = fragment.adapter.items
        assertEquals(listOf("Five mugs for winter", "Cooking with cast iron"), items.map { it.title })
        assertEquals(listOf("Article", "Video"), items.map { it.type })
        assertEquals("2026-11-20", items[0].publishedDate)
        // Only a video keeps a video url; every item keeps its cover picture.
        assertEquals("", items[0].videoUrl)
        // Checks only that the URL is non-empty, so the exact video address in the data does not
        // matter.
        assertEquals(true, items[1].videoUrl.isNotEmpty())
        assertEquals(true, items[0].imageUrl.isNotEmpty())

        // Calls open on the fragment directly, so no row has to be laid out or clicked.
        fragment.open(items[1])
        val next = shadowOf(activity).nextStartedActivity
        // The expected URL is built from the configured web host, so the test holds for any host
        // setting; 802 is the id of the second item.
        assertEquals("https://" + AppSettings.instance.webServerHostName + "/Video/Detail/802",
            next.getStringExtra(BaseWebViewFragment.ARG_URL))
    }
}
