package com.torlanix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.torlanix.MainActivity;
import com.torlanix.StubBackendRunner;
import com.torlanix.stub.StubBackend;
import com.torlanix.views.NyBottomNavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;

import java.util.LinkedHashMap;
import java.util.Map;

import app.analytics.EventTracker;
import app.startup.IdResources;

/** J14: the main screen's bottom bar: five tabs, the stand-in's cart count on the cart badge, a guest's member tab opens login. */
// Conscrypt would take over the JVM's TLS, which the stand-in's HTTPS server needs.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(StubBackendRunner.class)
public class BottomNavigationTest {

    private static void waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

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

        waitFor(() -> bar.shoppingCartBadge.getBadgeNumber() == 3);

        bar.getMemberZone().performClick();
        Intent login = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.torlanix.module.login.LoginMainActivity", login.getComponent().getClassName());

        // taps within a second of the last one are ignored
        Thread.sleep(1001);
        bar.getSearch().performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.torlanix.searchview.SearchPageActivity", search.getComponent().getClassName());
    }
}
