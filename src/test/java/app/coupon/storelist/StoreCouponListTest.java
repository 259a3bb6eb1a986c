/*
 * Tests the store-coupon list as the main screen opens it, using the app's real schedulers. Each
 * test navigates from MainActivity and takes the intent that Robolectric recorded instead of
 * launching. It builds the named activity from that intent, then searches the fragment tree for
 * the store list. It waits for the list to fill, then lays it out at a fixed size before reading
 * its views. The second test signs in and marks a coupon as taken and used in the back end's
 * shared state before opening the member's list.
 */
package app.coupon.storelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.torlanix.MainActivity;
import com.torlanix.R;
import com.torlanix.StubBackendRunner;
import com.torlanix.Wait;
import com.torlanix.module.coupon.ui.list.CouponListActivity;
import com.torlanix.module.coupon.ui.my.MyCouponTabActivity;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.stub.StubBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.ConscryptMode;

import app.analytics.EventTracker;
import app.config.AppSettings;
import app.ui.navigation.NavigationHelper;

/** J35/J37: the store-coupon tab of the coupon list, with the app's own schedulers (answers come on OkHttp's threads). */
@RunWith(StubBackendRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class StoreCouponListTest {

    /**
     * Depth-first search through each fragment and its children; returns the first match in
     * getFragments order, or null.
     */
    static StoreCouponListFragment find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof StoreCouponListFragment) {
                return (StoreCouponListFragment) fragment;
            }
            // Only added fragments are searched, because getChildFragmentManager throws on a
            // fragment that is not attached.
            StoreCouponListFragment child = fragment.isAdded() ? find(fragment.getChildFragmentManager()) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The store-coupon list that the activity the main screen starts shows, filled and laid out. */
    private static StoreCouponListFragment open(Class<? extends FragmentActivity> type, Intent intent) {
        // Fails here if navigation started a different screen, instead of later with a confusing
        // lookup.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        FragmentActivity screen = Robolectric.buildActivity(type, intent).setup().get();
        // The fragment can be added after setup returns, so its arrival is awaited before waiting
        // for items.
        Wait.until(() -> find(screen.getSupportFragmentManager()) != null);
        StoreCouponListFragment store = find(screen.getSupportFragmentManager());
        Wait.until(() -> store.adapter.getItemCount() > 0);
        // EXACTLY specs force a 1080 by 1920 layout, so rows get real sizes that the bounds checks
        // can compare.
        store.requireView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        store.requireView().layout(0, 0, 1080, 1920);
        return store;
    }

    /**
     * Tracker context and trackers are set up, in that order, before the main activity is built.
     */
    private static MainActivity main() {
        EventTracker.initContext(RuntimeEnvironment.getApplication());
        EventTracker.initTrackers(RuntimeEnvironment.getApplication());
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The list fills on the main thread, and each ticket gives its use period from start to end. */
    @Test
    public void storeTabListsTheCouponsWithTheirUsePeriod() {
        MainActivity main = main();
        // Navigation only records the started intent; open builds that activity itself.
        NavigationHelper.navigateTo(main, "store");
        StoreCouponListFragment store = open(CouponListActivity.class, Shadows.shadowOf(main).getNextStartedActivity());

        // The list already has items here, so the progress bar must already be gone.
        assertEquals(View.GONE, store.progressBar.getVisibility());
        TextView period = store.requireView().findViewById(R.id.store_coupon_ticket_end_time);
        assertNotNull(period);
        assertEquals("Use 2026/01/01 - 2027/12/31", period.getText().toString());
    }

    /** J36: my store coupons end in a More button that says so; a used ticket's label leaves its title readable. */
    @Test
    public void myStoreCouponsShowTheMoreButtonAndTheUsedLabelBesideTheTitle() {
        MainActivity main = main();
        // The member signs in first, so the member's coupon list belongs to this account.
        assertEquals("API3141", TorlaNixApiClient.loginFacebookMember("fb-test-token", AppSettings.INSTANCE.getShopId(),
                "AndroidApp", "Mobile", AppSettings.INSTANCE.getAppVersion()).blockingFirst().ReturnCode);
        // Locks the shared state because back-end answers run on other threads; coupon 1001 is
        // marked taken and used without any API call.
        synchronized (StubBackend.get().state) {
            StubBackend.get().state.couponsTaken.add("1001");
            StubBackend.get().state.couponsUsed.add("1001");
        }
        NavigationHelper.openGiftList(main, "store");
        StoreCouponListFragment store = open(MyCouponTabActivity.class, Shadows.shadowOf(main).getNextStartedActivity());

        Button more = store.requireView().findViewById(R.id.my_coupon_more_button);
        assertEquals(main.getString(R.string.my_coupon_more), more.getText().toString());
        TextView used = store.requireView().findViewById(R.id.store_coupon_ticket_status_mask);
        assertEquals(View.VISIBLE, used.getVisibility());
        assertEquals(main.getString(R.string.coupon_list_alreadyuse), used.getText().toString());
        // The label's direct parent is taken as the ticket; both bounds are measured against it.
        View ticket = (View) used.getParent();
        // Non-intersecting rectangles mean the used label does not cover the title.
        assertFalse(Rect.intersects(bounds(used, ticket), bounds(ticket.findViewById(R.id.store_coupon_ticket_title), ticket)));
    }

    /** The view's bounds in the ticket. */
    private static Rect bounds(View view, View ticket) {
        // Starts from the view's own size at the origin, then adds each ancestor's left and top
        // below the ticket. For example, a label at left 20 inside a row at left 100 ends with
        // left 120. The ticket must be an ancestor of the view.
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        for (View at = view; at != ticket; at = (View) at.getParent()) {
            rect.offset(at.getLeft(), at.getTop());
        }
        return rect;
    }
}
