package app.coupon.storelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.torlanix.MainActivity;
import com.torlanix.R;
import com.torlanix.StubBackendRunner;
import com.torlanix.Wait;
import com.torlanix.module.coupon.ui.list.CouponListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.ConscryptMode;

import app.analytics.EventTracker;
import app.ui.navigation.NavigationHelper;

/** J35/J37: the store-coupon tab of the coupon list, with the app's own schedulers (answers come on OkHttp's threads). */
@RunWith(StubBackendRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class StoreCouponListTest {

    static StoreCouponListFragment find(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            if (fragment instanceof StoreCouponListFragment) {
                return (StoreCouponListFragment) fragment;
            }
            StoreCouponListFragment child = fragment.isAdded() ? find(fragment.getChildFragmentManager()) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The list fills on the main thread, and each ticket gives its use period from start to end. */
    @Test
    public void storeTabListsTheCouponsWithTheirUsePeriod() {
        EventTracker.initContext(RuntimeEnvironment.getApplication());
        EventTracker.initTrackers(RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationHelper.navigateTo(main, "store");
        Intent intent = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(CouponListActivity.class.getName(), intent.getComponent().getClassName());
        FragmentActivity screen = Robolectric.buildActivity(CouponListActivity.class, intent).setup().get();
        Wait.until(() -> find(screen.getSupportFragmentManager()) != null);
        StoreCouponListFragment store = find(screen.getSupportFragmentManager());
        Wait.until(() -> store.adapter.getItemCount() > 0);

        assertEquals(View.GONE, store.progressBar.getVisibility());
        store.requireView().measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        store.requireView().layout(0, 0, 1080, 1920);
        TextView period = store.requireView().findViewById(R.id.store_coupon_ticket_end_time);
        assertNotNull(period);
        assertEquals("Use 2026/01/01 - 2027/12/31", period.getText().toString());
    }
}
