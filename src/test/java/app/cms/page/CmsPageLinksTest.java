/*
 * Opens CMS links as a launch intent on MainActivity and follows the screen it routes to. routed()
 * starts MainActivity with an ACTION_VIEW intent for the link, runs the main looper and returns
 * the next started activity's intent. cmsPage() builds a FragmentHostActivity from that intent and
 * waits for the CMS rows. ranking() builds a HotSaleRankingActivity and returns the sale page ids
 * it lists. Setup clears the activity registry and re-initialises the event tracker with the
 * application before each test.
 */
package app.cms.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torlanix.MainActivity;
import com.torlanix.StubBackendRunner;
import com.torlanix.Wait;
import com.torlanix.module.hotsale.HotSaleRankingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.analytics.EventTracker;
import app.cache.ActivityRegistry;
import app.core.home.HomeFragment;
import app.core.module.hotsale.HotSaleRankingFragment;
import app.hotsale.HotSaleItem;
import app.router.FragmentHostActivity;
import app.startup.IdResources;

/** J15, J54: links to a custom or hidden CMS page and to the weekly or daily best sellers open those screens. */
@RunWith(StubBackendRunner.class)
public class CmsPageLinksTest {

    @Before
    public void freshActivityStack() {
        // Activities recorded by an earlier test would otherwise stay in the shared registry.
        ActivityRegistry.activities.clear();
        EventTracker.initContext(RuntimeEnvironment.getApplication());
        EventTracker.initTrackers(RuntimeEnvironment.getApplication());
    }

    /** The screen the launch routing opens for the link. */
    private static Intent routed(String link) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        // Running the looper lets any routing work posted to the main thread run before the next
        // started activity is read.
        ShadowLooper.idleMainLooper();
        return shadowOf(main).getNextStartedActivity();
    }

    /** The page the CMS page screen shows: its title, then its rows' view types. */
    private static FragmentHostActivity cmsPage(Intent screen) {
        // The intent must name HomeFragment as the fragment to host, so a CMS page reuses the home
        // screen's list.
        assertEquals(HomeFragment.class.getName(), screen.getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT));
        FragmentHostActivity activity = Robolectric.buildActivity(FragmentHostActivity.class, screen).setup().get();
        HomeFragment page = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(IdResources.content_frame);
        RecyclerView list = page.cmsView.findViewById(IdResources.cms_view_recycler_view);
        // Waits only until there is at least one row, unlike the home screen's wait for ten.
        Wait.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return activity;
    }

    private static List<Integer> ranking(Intent screen) {
        assertEquals(HotSaleRankingActivity.class.getName(), screen.getComponent().getClassName());
        HotSaleRankingActivity activity = Robolectric.buildActivity(HotSaleRankingActivity.class, screen).setup().get();
        HotSaleRankingFragment fragment = (HotSaleRankingFragment) activity.getSupportFragmentManager().findFragmentById(IdResources.content_frame);
        // Loading is taken as done once the progress bar is no longer visible; the ids are read
        // after that.
        Wait.until(() -> fragment.progressBar.getVisibility() != View.VISIBLE);
        List<Integer> ids = new ArrayList<>();
        // Ids are collected in adapter order, so the assertions check the ranking order as well as
        // its members.
        for (HotSaleItem item : fragment.getAdapter().getItems()) {
            ids.add(item.getSalePageId());
        }
        return ids;
    }

    @Test
    public void customPageLinkOpensThatCmsPage() {
        FragmentHostActivity page = cmsPage(routed("torlanix://CmsCustomPage/snacks"));
        // The action bar title comes from the loaded page, here the page with key "snacks".
        assertEquals("Snack corner", page.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void hiddenPageLinkOpensThatCmsPage() {
        FragmentHostActivity page = cmsPage(routed("torlanix://CmsHiddenPage/member-deals"));
        assertEquals("Member deals", page.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void aLinkToAPageTheShopDoesNotHaveSaysSoAndGoesBack() {
        FragmentHostActivity activity = Robolectric.buildActivity(FragmentHostActivity.class,
                routed("torlanix://CmsCustomPage/no-such-page")).setup().get();
        // The expected message text is read from the app's string resources so the dialog is found
        // by its text.
        String gone = activity.getString(com.torlanix.R.string.hiddenpage_turn_back_dialog_message);
        // button1 is the dialog's positive button. Clicking it finishes the host activity, which
        // the last line checks.
        Wait.dialog(gone).findViewById(android.R.id.button1).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void weeklyBestSellersLinkOpensTheWeeksRanking() {
        // Only the first three weekly entries are checked, since subList(0, 3) ignores any further
        // rows.
        assertEquals(List.of(109, 107, 110), ranking(routed("torlanix://HotSaleWeekly")).subList(0, 3));
    }

    @Test
    public void dailyBestSellersLinkOpensTheDaysRanking() {
        // The daily ranking is compared in full, so its list must hold exactly these three ids in
        // this order.
        assertEquals(List.of(107, 101, 110), ranking(routed("torlanix://HotSaleDaily")));
    }
}
