package com.torlanix.main;

import com.torlanix.Wait;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import com.torlanix.MainActivity;
import com.torlanix.StubBackendRunner;
import com.torlanix.stub.StubBackend;
import com.torlanix.views.NyBottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashMap;
import java.util.Map;

import q.rorbin.badgeview.QBadgeView;

import app.analytics.EventTracker;
import app.core.home.HomeFragment;
import app.main.wishlist.WishListFragment;
import app.main.member.MemberType;
import app.startup.IdResources;

/** J14: the main screen's bottom bar: five tabs, the stand-in's cart count on the cart badge, a guest's member tab opens login. */
// Conscrypt would take over the JVM's TLS, which the stand-in's HTTPS server needs.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(StubBackendRunner.class)
public class BottomNavigationTest {

    @Test
    public void j14_fiveTabsTheCartCountBadgeAndAGuestsMemberTabOpensLogin() throws Exception {
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("salePageId", 104);
        line.put("skuId", 1041);
        line.put("qty", 3);
        StubBackend.get().state.cart.add(line);

        // the welcome page starts the trackers before the main screen
        EventTracker.initContext(RuntimeEnvironment.getApplication());
        EventTracker.initTrackers(RuntimeEnvironment.getApplication());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NyBottomNavigationView bar = activity.findViewById(IdResources.bottom_navigation_view);
        assertEquals(5, ((ViewGroup) bar.getChildAt(0)).getChildCount());

        Wait.until(() -> bar.shoppingCartBadge.getBadgeNumber() == 3);

        bar.getMemberZone().performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.torlanix.module.login.LoginMainActivity", login.getComponent().getClassName());

        // a tap within a second of the last one is ignored
        bar.getSearch().performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        Thread.sleep(1001);
        bar.getSearch().performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.torlanix.searchview.SearchPageActivity", search.getComponent().getClassName());
    }

    /** The member tab's "N": a signed-in member whose member type is not stored yet gets it; a location VIP does not. */
    @Test
    public void j14_theMemberTabShowsNUntilTheMemberIsALocationVip() {
        EventTracker.initContext(RuntimeEnvironment.getApplication());
        EventTracker.initTrackers(RuntimeEnvironment.getApplication());
        // a signed-in member, as the login stores the member's card
        RuntimeEnvironment.getApplication().getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE)
                .edit().putLong("com.login.member.member.cardid", 7L).commit();
        assertEquals("N", ((QBadgeView) bar().memberZoneBadge).getBadgeText());

        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("com.login.member.typedef", MemberType.LocationVip.getName()).commit();
        assertNull(((QBadgeView) bar().memberZoneBadge).getBadgeText());
    }

    @Test
    public void j14_theHomeTabShowsTheHomePageAgainFromTheWishList() throws Exception {
        EventTracker.initContext(RuntimeEnvironment.getApplication());
        EventTracker.initTrackers(RuntimeEnvironment.getApplication());
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        NyBottomNavigationView bar = main.get().findViewById(IdResources.bottom_navigation_view);
        bar.getTrace().performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(content(main.get()) instanceof WishListFragment);

        Thread.sleep(1001);
        bar.getHome().performClick();
        // Android hands the single-top start to the main screen on top
        main.newIntent(shadowOf(main.get()).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        assertTrue(content(main.get()) instanceof HomeFragment);
    }

    private static Object content(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(IdResources.content_frame);
    }

    private static NyBottomNavigationView bar() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        return activity.findViewById(IdResources.bottom_navigation_view);
    }
}
