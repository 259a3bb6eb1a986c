/*
 * Starts the tracking logger against the test backend, fires events through TrackingHelper and
 * polls TrackRest for what arrived by event name. Positive checks parse the received JSON and
 * flatten its numbered key and value fields; negative checks wait a fixed time and expect nothing.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torlanix.StubBackendRunner;
import com.torlanix.retrofit.TorlaNixApiClient;
import com.torlanix.stub.TrackRest;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import app.config.AppSettings;
import app.core.network.EmptyTrackService;

/** Tracked events go to the stand-in's tracking host through the event log, and nowhere when tracking is off. */
@RunWith(StubBackendRunner.class)
public class EventLogTrackerTest {

    /**
     * Resetting after each test keeps one test's logger from sending events in the next.
     */
    @After
    public void tearDown() {
        TrackingHelper.reset();
    }

    /**
     * Polls every 100 ms until an event with this name appears or millis pass, then returns what
     * it found, possibly empty; a check for absence therefore always waits the full time.
     */
    private static List<String> waitFor(String name, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        List<String> found = TrackRest.named(name);
        while (found.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(100);
            found = TrackRest.named(name);
        }
        return found;
    }

    /** The flattened params of one event: evtkN names a key, evtvsN / evtviN / evtvdN holds its value. */
    private static Map<String, String> values(JsonObject event) {
        Map<String, String> values = new HashMap<>();
        // Indices run from 1 and stop at the first missing evtk key, so a gap hides later pairs;
        // if one index has several value kinds, the later kind in this order overwrites the
        // earlier.
        for (int i = 1; event.has("evtk" + i); i++) {
            for (String kind : new String[]{"evtvs", "evtvi", "evtvd"}) {
                if (event.has(kind + i)) {
                    values.put(event.get("evtk" + i).getAsString(), event.get(kind + i).getAsString());
                }
            }
        }
        return values;
    }

    @Test
    public void trackedAddToCartReachesTheTrackingHost() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TrackingHelper.initLogger(app, String.valueOf(AppSettings.INSTANCE.getShopId()));
        // The last argument comes back as previous_quantity and the price as the string 350.0.
        TrackingHelper.trackAddToCart(app, 350.0, 1234, "Linen shirt", "TWD", 1);

        // Exactly one add_to_cart must arrive within ten seconds.
        List<String> events = waitFor("add_to_cart", 10000);
        assertEquals(1, events.size());
        JsonObject event = JsonParser.parseString(events.get(0)).getAsJsonObject();
        assertEquals(String.valueOf(AppSettings.INSTANCE.getShopId()), event.get("shopId").getAsString());
        Map<String, String> values = values(event);
        assertEquals("1234", values.get("item_id"));
        assertEquals("Linen shirt", values.get("item_name"));
        assertEquals("350.0", values.get("price"));
        assertEquals("1", values.get("previous_quantity"));
    }

    @Test
    public void nothingIsSentBeforeTheLoggerIsMade() throws Exception {
        TrackingHelper.reset();
        TrackingHelper.logBuyNow(RuntimeEnvironment.getApplication(), 10.0, 1, "x", "TWD");
        // Within one second no buy_now may arrive, since reset was called just before logging.
        assertTrue(waitFor("buy_now", 1000).isEmpty());
    }

    @Test
    public void trackingOffSendsNothing() throws Exception {
        // what NyApp installs when the trackingEnabled setting is off
        TorlaNixApiClient.instance.trackService = new EmptyTrackService();
        Application app = RuntimeEnvironment.getApplication();
        TrackingHelper.initLogger(app, String.valueOf(AppSettings.INSTANCE.getShopId()));
        TrackingHelper.trackViewContent(app, 99.0, 77, "Hat", "TWD", "hat");

        assertTrue(waitFor("view_content", 1500).isEmpty());
    }
}
