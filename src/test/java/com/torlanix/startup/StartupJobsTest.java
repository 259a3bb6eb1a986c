/*
 * Checks three jobs that run at start-up, against StubBackend. When the back end reports the web
 * API offline, the welcome page shows a maintenance notice, opens nothing, registers no device,
 * and finishes when OK is pressed. Otherwise the device registers first and then sends its
 * Firebase push token. Each activity's resources also take the language stored in shared
 * preferences, or zh-TW when none is stored. online resets webApiStatus after every test so later
 * tests see the API as up.
 */
package com.torlanix.startup;

import com.torlanix.Wait;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.torlanix.DeepLinkActivity;
import com.torlanix.StubBackendRunner;
import com.torlanix.WelcomePageActivity;
import com.torlanix.stub.StubBackend;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.cache.ActivityRegistry;
import app.startup.AppPreferences;
import app.startup.RegisterDateStore;
import app.startup.core.storage.cookie.CookieStorage;

/** J4 (offline notice), J5 (device and push-token registration), J8 (per-activity locale). */
@RunWith(StubBackendRunner.class)
public class StartupJobsTest {

    /** Activities of earlier tests are never destroyed: the app's stack limit (7) would count them. */
    @Before
    public void freshActivityStack() {
        ActivityRegistry.activities.clear();
    }

    @After
    public void online() {
        // A null status means the API is reported as available.
        StubBackend.get().state.webApiStatus = null;
    }

    @Test
    public void j4_withTheWebApiOfflineTheNoticeShowsAndStartUpStops() {
        StubBackend.get().state.webApiStatus = "offline";
        WelcomePageActivity activity = Robolectric.buildActivity(WelcomePageActivity.class).setup().get();
        // The notice appears after an asynchronous status check, so the test waits for a dialog
        // before reading it.
        Wait.until(() -> ShadowDialog.getLatestDialog() != null);

        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = notice.findViewById(android.R.id.message);
        assertEquals("The shop is under maintenance.", String.valueOf(message.getText()));
        // Draining the looper first makes sure no navigation was merely still pending. An empty
        // GUID shows that device registration never ran.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(new AppPreferences().getGuid().isEmpty());

        // Pressing the positive button is what finishes the activity.
        notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void j5_theDeviceRegistersAndThenSendsItsPushToken() {
        WelcomePageActivity activity = Robolectric.buildActivity(WelcomePageActivity.class).setup().get();
        // peekNextStartedActivity does not take the intent off the queue. By the time a next
        // screen is queued, device registration has completed.
        Wait.until(() -> shadowOf(activity).peekNextStartedActivity() != null);

        AppPreferences prefs = new AppPreferences();
        String guid = prefs.getGuid();
        // The registered GUID is a key in the back end's device map, and the same value is stored
        // as the UAUTH cookie.
        assertTrue(StubBackend.get().state.devices.containsKey(guid));
        assertEquals(guid, CookieStorage.getInstance(activity).preferences.getString(CookieStorage.KEY_UAUTH, ""));
        assertFalse(RegisterDateStore.getInstance().prefs.getString("appRegisterDate", "").isEmpty());

        // The token is sent after registration, so the test waits until it is saved in
        // preferences. The back end then maps the device's GUID to that token.
        String token = FirebaseInstanceId.getInstance().getToken();
        Wait.until(() -> token.equals(prefs.prefs.getString("com.torlanix.gcm.token", "")));
        assertEquals(token, StubBackend.get().state.devices.get(guid));
    }

    @Test
    public void j8_eachActivityTakesTheStoredLanguage() {
        // Both locale tests set the same fingerprint, so the only difference between them is the
        // stored preferences.
        ShadowBuild.setFingerprint("torlanix/device");
        Application app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the toggle, language and region are in place before the
        // activity is created.
        app.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE).edit()
                .putBoolean("com.torlanix.app.alien.toggle", true)
                .putString("com.torlanix.app.alien.lang", "en")
                .putString("com.torlanix.app.alien.region", "US")
                .commit();

        // Creating the activity is enough to read the locale of its resources' configuration.
        DeepLinkActivity activity = Robolectric.buildActivity(DeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("torlanix://ShopHome"))).create().get();

        assertEquals(new Locale("en", "US"), activity.getResources().getConfiguration().getLocales().get(0));
    }

    @Test
    public void withoutAStoredLanguageActivitiesTakeTheDefault() {
        ShadowBuild.setFingerprint("torlanix/device");

        DeepLinkActivity activity = Robolectric.buildActivity(DeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("torlanix://ShopHome"))).create().get();

        // With nothing stored, the first locale is zh-TW.
        assertEquals(new Locale("zh", "TW"), activity.getResources().getConfiguration().getLocales().get(0));
    }
}
