/*
 * Stores a last fix, builds a location tracker without the fine-location permission and checks
 * that it reports the stored fix and never calls its update listener.
 */
package app.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.torlanix.MainActivity;
import com.torlanix.StubBackendRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.analytics.EventTracker;
import app.logging.LastLocationStore;

/**
 * J62's rule: without the fine-location permission no updates are asked for, and the device's location
 * is the last fix the app stored.
 */
@RunWith(StubBackendRunner.class)
public class LocationTrackerTest {

    @Test
    public void withoutPermissionTheLastStoredFixIsTheLocation() {
        EventTracker.initTrackers(RuntimeEnvironment.getApplication());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LastLocationStore store = new LastLocationStore(main);
        store.setLatitude(24.15f);
        store.setLongitude(120.67f);
        PermissionRequester permissions = new PermissionRequester(new RxPermissions(main));
        // Guards the test's precondition: if the permission were granted, the rest would test a
        // different path.
        assertFalse(permissions.hasPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION));

        // Any update delivered fails the test through this listener.
        LocationTracker tracker = new LocationTracker(permissions, location -> {
            throw new AssertionError("no updates without permission");
        });
        tracker.startLocationUpdates();

        // The fix is stored as floats, so 24.15f read back as a double is not exactly 24.15; the
        // 0.001 tolerance absorbs that.
        assertEquals(24.15, tracker.getLocation().getLatitude(), 0.001);
        assertEquals(120.67, tracker.getLocation().getLongitude(), 0.001);
    }
}
