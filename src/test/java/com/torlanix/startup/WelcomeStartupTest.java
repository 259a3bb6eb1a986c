/*
 * Runs WelcomePageActivity, the manifest's launcher, against StubBackend and checks the intent it
 * starts for MainActivity and the shop settings it stores. It also checks that a session the back
 * end reports as ended is signed out locally. launch is package-visible so LaunchRoutingTest can
 * use the same start-up path.
 */
package com.torlanix.startup;

import com.torlanix.Wait;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.torlanix.MainActivity;
import com.torlanix.StubBackendRunner;
import com.torlanix.WelcomePageActivity;
import com.torlanix.stub.StubBackend;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.cache.ActivityRegistry;
import app.config.AppSettings;
import app.config.CmsConfig;
import app.config.MemberSettings;
import helper.LoginHelper;

/** J3: the launcher runs the start-up sequence against the stand-in, keeps what it loads and opens the main screen. */
@RunWith(StubBackendRunner.class)
public class WelcomeStartupTest {

    /** Activities of earlier tests are never destroyed: the app's stack limit (7) would count them. */
    @Before
    public void freshActivityStack() {
        ActivityRegistry.activities.clear();
    }

    /** Starts the manifest's launcher and waits until it opens the next screen. */
    static Intent launch(Intent intent) {
        WelcomePageActivity activity = Robolectric.buildActivity(WelcomePageActivity.class, intent).setup().get();
        // Start-up is asynchronous, so launch waits until the welcome page either finishes or
        // queues the next screen. It returns null if the page finished without starting anything.
        Wait.until(() -> activity.isFinishing() || shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @After
    public void online() {
        // Resets the web API status in case a test changed it.
        StubBackend.get().state.webApiStatus = null;
    }

    @Test
    public void launcherLoadsTheShopSettingsThenOpensMain() {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher is resolved through the package manager, so the test also confirms which
        // activity the manifest declares as the launcher.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomePageActivity.class.getName(), launcher.getComponent().getClassName());

        Intent main = launch(launcher);

        assertNotNull(main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // A plain launch sets from.welcomepage, not from.fdl, and carries no link data.
        assertTrue(main.getBooleanExtra("com.torlanix.welcomepageactivity.from.welcomepage", false));
        assertFalse(main.getBooleanExtra("com.torlanix.welcomepageactivity.from.fdl", false));
        assertNull(main.getData());
        // what the welcome page answer gave, as the shop data file has it
        assertTrue(MemberSettings.Companion.getInstance(app).getMemberModule());
        assertTrue(CmsConfig.getInstance().prefs.contains("com.torlanix.shopapp.cms.hascms"));
        // The official URL equals StubBackend's host, which shows these settings came from that
        // back end's welcome answer.
        assertEquals(StubBackend.get().host, AppSettings.instance.getOfficialUrlSettings().getOfficialUrl());
        assertTrue(app.getSharedPreferences("com.torlanix.shopapp.ShopContractSettingUtils", 0)
                .getBoolean("com.torlanix.shopapp.iscrmenabled", false));
    }

    @Test
    public void aSessionTheServerReportsEndedIsSignedOutHere() {
        // The back end marks the session as ended, while the stored card id 7 makes the app
        // believe a member is logged in. After start-up runs, the local login is cleared.
        StubBackend.get().state.signOut();
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("com.torlanix.shared.preference", 0).edit()
                .putLong("com.login.member.member.cardid", 7L).commit();
        assertTrue(LoginHelper.isLogin());

        assertNotNull(launch(new Intent(app, WelcomePageActivity.class)));

        assertFalse(LoginHelper.isLogin());
    }
}
