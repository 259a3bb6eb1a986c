/*
 * Sets up the trackers with the test runner's application, then reads back their ids, custom
 * dimensions and recorded hits, and the Firebase event logged for a campaign link.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gms.analytics.Fields;
import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.torlanix.StubBackendRunner;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import app.config.AppSettings;
import helper.LoginHelper;

/** J61: the GA trackers the app makes, the hits they get, and the campaign read from a link. */
@RunWith(StubBackendRunner.class)
public class EventTrackerTest {

    /**
     * The most recent hit; an empty sent list throws IndexOutOfBoundsException.
     */
    private static Map<String, String> lastHit(Tracker tracker) {
        List<Map<String, String>> sent = tracker.sent;
        return sent.get(sent.size() - 1);
    }

    @Test
    public void trackersAreMadeForAGuestAndEachGetsTheEvent() {
        Application app = RuntimeEnvironment.getApplication();
        EventTracker.initTrackers(app);

        Tracker appTracker = LoginHelper.providerHolder.get(TrackerId.APP_TRACKER);
        Tracker globalTracker = LoginHelper.providerHolder.get(TrackerId.GLOBAL_TRACKER);
        assertEquals(String.valueOf(AppSettings.INSTANCE.getShopId()), appTracker.trackingId);
        assertEquals(AppSettings.Companion.getAnalyticsKey(), globalTracker.trackingId);
        // For a guest the app tracker carries GUID in custom dimension 2 and 0 in dimension 3.
        assertEquals("GUID", appTracker.get(Fields.customDimension(2)));
        assertEquals("0", appTracker.get(Fields.customDimension(3)));

        // One call must reach both trackers; &ec holds the event category and &el the label, here
        // share and product.
        EventTracker.trackEventCategory("share", "line", "product");
        for (Tracker tracker : new Tracker[]{appTracker, globalTracker}) {
            assertEquals("share", lastHit(tracker).get("&ec"));
            assertEquals("product", lastHit(tracker).get("&el"));
        }
    }

    @Test
    public void campaignComesFromTheQueryAndTheSourceFallsBackToTheHost() {
        EventTracker.initTrackers(RuntimeEnvironment.getApplication());
        FirebaseAnalytics analytics = EventTracker.firebaseTracker.getAnalytics();

        // The query is one percent-encoded token, utm_campaign=sale&utm_medium=cpc once decoded,
        // so the tracker must decode it before splitting; with no utm_source present, source falls
        // back to the host shop.example.
        EventTracker.trackCampaignParams(Uri.parse("https://shop.example/p?utm_campaign%3Dsale%26utm_medium%3Dcpc"));

        // Checks only the latest logged event.
        FirebaseAnalytics.LoggedEvent event = analytics.events.get(analytics.events.size() - 1);
        assertEquals("campaign_parameters", event.name);
        Bundle params = event.params;
        assertEquals("sale", params.getString("campaign"));
        assertEquals("cpc", params.getString("medium"));
        assertEquals("shop.example", params.getString("source"));
    }
}
