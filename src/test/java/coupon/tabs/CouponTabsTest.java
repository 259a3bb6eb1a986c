/*
 * Builds the tab layout by hand in a plain FragmentActivity, fills a CouponPagerAdapter with three
 * CouponPage entries and binds the SlidingTabLayout to the pager, then reads each tab's text and
 * clicks the last tab. The adapter is set on the pager before the strip is bound to it. The checks
 * assume the tabs come out in list order, so index 2 is the third title.
 */
package coupon.tabs;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.torlanix.R;
import com.torlanix.base.views.toolbartab.SlidingTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.torlanix.StubBackendRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/**
 * J35/J36: the coupon tab screens' layout holds a tab strip over a pager; the pager's pages are
 * the coupon pages, each tab shows its page's title and tapping a tab opens its page.
 */
@RunWith(StubBackendRunner.class)
@Config(application = android.app.Application.class)
public class CouponTabsTest {

    @Test
    public void tabsShowThePageTitlesAndOpenTheirPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Set before the inflate below, so the inflated views are created with the AppCompat
        // theme's attributes.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat);
        // Inflated with no parent and then made the content view, so the tabs sit in the
        // activity's window and can take clicks.
        View root = LayoutInflater.from(activity).inflate(R.layout.shop_intro_tab_layout, null);
        activity.setContentView(root);
        SlidingTabLayout tabs = root.findViewById(R.id.shop_intro_tabs);
        ViewPager pager = root.findViewById(R.id.shop_intro_view_pager);

        ArrayList<CouponPage> pages = new ArrayList<>();
        Bundle mine = new Bundle();
        // Only the first page gets arguments, and its key names the coupon type. The other two
        // pages pass null arguments.
        mine.putString("com.torlanix.module.coupon.ui.my.coupon.type", "ECoupon");
        // Every page uses the plain Fragment class, so this checks titles and paging, not coupon
        // content.
        pages.add(new CouponPage(Fragment.class.getName(), "My coupons", mine));
        pages.add(new CouponPage(Fragment.class.getName(), "Gift coupons", null));
        pages.add(new CouponPage(Fragment.class.getName(), "Store coupons", null));
        pager.setAdapter(new CouponPagerAdapter(activity, activity.getSupportFragmentManager(), pages));
        tabs.setViewPager(pager);

        assertEquals("My coupons", ((TextView) tabs.getTabAt(0)).getText().toString());
        assertEquals("Gift coupons", ((TextView) tabs.getTabAt(1)).getText().toString());
        assertEquals("Store coupons", ((TextView) tabs.getTabAt(2)).getText().toString());

        // Clicking tab 2 must move the pager to index 2 and leave tab 0, the starting page,
        // unselected.
        tabs.getTabAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(true, tabs.getTabAt(2).isSelected());
        assertEquals(false, tabs.getTabAt(0).isSelected());
    }
}
