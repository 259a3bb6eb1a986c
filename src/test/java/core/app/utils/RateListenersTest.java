/*
 * Robolectric tests of the app-rating prompt's three answer listeners, each run against one
 * preferences file and one shown dialog. The tests check whether each answer sets dontShowAgain,
 * whether the launch count stays as it was, and whether the dialog is dismissed. setUp builds a
 * fresh activity, seeds the file and shows the dialog before every test.
 */
package core.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.torlanix.StubBackendRunner;
import org.robolectric.annotation.Config;

/**
 * J22: the three answers of the app-rating prompt and what each leaves in its preferences.
 */
@RunWith(StubBackendRunner.class)
@Config(application = android.app.Application.class)
public class RateListenersTest {

    private Activity activity;
    private SharedPreferences prefs;
    private AlertDialog dialog;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The assertions read flags back from this same file, so the listeners must be given
        // editors on it.
        prefs = activity.getSharedPreferences("com.torlanix.utils.appRater", 0);
        // Seeded at 20 so the later-answer check can tell an untouched count from the default of
        // 0.
        prefs.edit().putLong("launchCount", 20).apply();
        // Shown first, so each test can check that its listener dismisses it.
        dialog = new AlertDialog.Builder(activity).setMessage("rate").show();
    }

    @Test
    public void rateOpensTheStorePageAndStopsAsking() {
        new RatePositiveListener(activity, prefs.edit()).onClick(dialog, DialogInterface.BUTTON_POSITIVE);

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The store page's data URI has to end with "id=" followed by this app's package name.
        assertTrue(started.getData().toString().endsWith("id=" + activity.getPackageName()));
        assertTrue(prefs.getBoolean("dontShowAgain", false));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void noThanksStopsAskingAndLaterKeepsCounting() {
        // The later answer runs first on the same dialog, then the no-thanks answer, so the flag
        // goes from false to true within one test.
        new RateLaterListener(prefs.edit()).onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
        assertFalse(prefs.getBoolean("dontShowAgain", false));
        assertEquals(20, prefs.getLong("launchCount", 0));

        new RateNoThanksListener(prefs.edit()).onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(prefs.getBoolean("dontShowAgain", false));
        assertFalse(dialog.isShowing());
    }
}
