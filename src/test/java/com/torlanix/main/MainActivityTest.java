/*
 * Drives MainActivity under Robolectric with StubBackendRunner: start builds and sets up the
 * activity, then runs what is queued on the main looper so the tests read a settled screen. The
 * tests check that HomeFragment fills the content frame and that a first back press only shows the
 * leaving toast, while a second one finishes the activity unless 2001 ms of looper time passed in
 * between.
 */
package com.torlanix.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.torlanix.MainActivity;
import com.torlanix.StubBackendRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import app.core.home.HomeFragment;
import app.startup.IdResources;

/** J9: the main screen against the stand-in back end: home in the content frame, back twice to leave. */
@RunWith(StubBackendRunner.class)
public class MainActivityTest {

    static MainActivity start() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // setup() runs the lifecycle through resume, and idling afterwards runs work posted during
        // those callbacks before any assertion reads the screen.
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    @Test
    public void showsHomeAndLeavesOnASecondBackPressWithinTwoSeconds() {
        MainActivity activity = start();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(IdResources.content_frame) instanceof HomeFragment);

        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(activity.getString(com.torlanix.R.string.leaving_app), ShadowToast.getTextOfLatestToast());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aBackPressAfterTwoSecondsOnlyWarnsAgain() {
        MainActivity activity = start();
        activity.onBackPressed();
        // 2001 ms is one past the two seconds named in the test; idling that long moves
        // Robolectric's clock, so the second press comes late and only warns.
        ShadowLooper.idleMainLooper(2001, java.util.concurrent.TimeUnit.MILLISECONDS);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
    }
}
