/*
 * Checks what MainActivity does on start and first resume: each test seeds SharedPreferences or
 * StubBackend state, starts the activity, then waits or idles until a dialog, preference or
 * recorded back-end call appears. setUp turns off the guest log-in prompt through
 * BlurNotifyFlags.PREF_ENABLED and stamps the coupon pop-up trigger time with now, so those two
 * dialogs stay away unless a test removes the preference. Dialogs are found by the text of their
 * android.R.id.message view among the dialogs Robolectric has shown. The owner-checked variant
 * unwraps ContextWrapper layers, so a dialog from an earlier test's activity cannot match. A test
 * that changes shared StubBackend data restores it in a finally block.
 */
package com.torlanix.main;

import app.shophome.ECouponPopUpRulesTest;
import com.torlanix.Wait;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.TextView;

import com.torlanix.MainActivity;
import com.torlanix.StubBackendRunner;
import com.torlanix.stub.StubBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

import app.core.common.cache.BlurNotifyFlags;
import app.startup.RegisterDateStore;
import helper.LoginHelper;

/** J10–J13: what the main screen does on start and resume, against the stand-in back end. */
@RunWith(StubBackendRunner.class)
public class MainScreenJobsTest {
    /**
     * Key in the default preferences holding the millisecond time of the last coupon pop-up; setUp
     * writes now here, and j13 removes it so the pop-up can appear.
     */
    private static final String PREF_LAST_TRIGGER = "com.ecouponshare.last.trigger";
    private Context context;
    private SharedPreferences appPrefs;
    private SharedPreferences defaultPrefs;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The app's named preferences file, separate from the default preferences on the next
        // line; the member card id, the device GUID and lastUpgradedAppVersion are read and
        // written here.
        appPrefs = context.getSharedPreferences("com.torlanix.shared.preference", Context.MODE_PRIVATE);
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        // the guest log-in prompt has its own test; here it would stand in front of the others
        appPrefs.edit().putBoolean(BlurNotifyFlags.PREF_ENABLED, false).commit();
        // the coupon pop-up too, unless a test clears this
        defaultPrefs.edit().putLong(PREF_LAST_TRIGGER, System.currentTimeMillis()).commit();
    }

    private static String messageOf(Dialog dialog) {
        TextView message = dialog.findViewById(android.R.id.message);
        // A dialog with no standard message view yields null, which text.equals in the lookups
        // treats as no match.
        return message == null ? null : String.valueOf(message.getText());
    }

    private static Dialog dialogSaying(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // isShowing filters out dialogs already dismissed, which the shown-dialog list can
            // still contain.
            if (dialog.isShowing() && text.equals(messageOf(dialog))) {
                return dialog;
            }
        }
        return null;
    }

    /** As dialogSaying, but opened by the owner: a late answer to an earlier test's screen may show one too. */
    private static Dialog dialogSaying(String text, MainActivity owner) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            Context shown = dialog.getContext();
            // A themed dialog context wraps the activity, so comparing the dialog's context
            // directly would miss it; this walks the base contexts until it reaches the owner or a
            // context that is not a wrapper.
            while (shown instanceof android.content.ContextWrapper && shown != owner) {
                shown = ((android.content.ContextWrapper) shown).getBaseContext();
            }
            // After the loop, shown is either the owner or the innermost context, so only dialogs
            // built on this activity pass.
            if (shown == owner && dialog.isShowing() && text.equals(messageOf(dialog))) {
                return dialog;
            }
        }
        return null;
    }

    private static MainActivity start() {
        // Unlike MainActivityTest.start, this does not idle the looper; each test waits with
        // Wait.until or idles itself.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void j10_showsTheShopsAnnouncement() {
        start();
        // The announcement dialog comes after start returns, so the test waits for it instead of
        // asserting at once.
        Wait.until(() -> dialogSaying("Welcome to the test shop: free shipping over NT$1,000.") != null);
    }

    @Test
    public void j10_aMemberOnAForcedLogoutVersionMustLogOutOnce() {
        signIn();
        start();
        Wait.until(() -> dialogSaying("Please sign in again after this update.") != null);
        Dialog dialog = dialogSaying("Please sign in again after this update.");
        // The logout notice cannot be cancelled, so the test leaves it through its positive
        // button.
        assertFalse(org.robolectric.Shadows.shadowOf(dialog).isCancelable());
        ((android.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
        // Idling runs the work the click posted before LoginHelper is asked.
        ShadowLooper.idleMainLooper();
        assertFalse(LoginHelper.isLoggedIn());

        // signed in again, the next start shows the announcement and no logout notice
        signIn();
        // Removing the announcement's stored actions lets the announcement show again on the
        // second start.
        defaultPrefs.edit().remove(app.core.announcement.AnnouncementDialog.PREF_ACTIONS).commit();
        start();
        Wait.until(() -> dialogSaying("Welcome to the test shop: free shipping over NT$1,000.") != null);
        assertNull(dialogSaying("Please sign in again after this update."));
    }

    private void signIn() {
        // signIn writes a member card id into the app preferences and an auth value into
        // CookieStorage's preferences, which the test relies on for LoginHelper to see a member.
        appPrefs.edit().putLong("com.login.member.member.cardid", 42L).commit();
        app.startup.core.storage.cookie.CookieStorage.getInstance(context).preferences.edit()
                .putString(app.startup.core.storage.cookie.CookieStorage.KEY_AUTH, "member-session").commit();
    }

    @Test
    public void j11_aClosedShopShowsANoticeThatClosesTheApp() {
        // The shop map is StubBackend data shared with other tests, so the change is undone in
        // finally even when an assertion fails.
        Map<String, Object> shop = StubBackend.get().data.object("shop");
        shop.put("enabled", false);
        try {
            MainActivity activity = start();
            String closed = context.getString(com.torlanix.R.string.shop_closed);
            // The owner-checked lookup keeps a late closed-shop notice from an earlier test's main
            // screen from being taken for this one.
            Wait.until(() -> dialogSaying(closed, activity) != null);
            Dialog dialog = dialogSaying(closed, activity);
            assertFalse(org.robolectric.Shadows.shadowOf(dialog).isCancelable());
            ((android.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertTrue(activity.isFinishing());
        } finally {
            shop.put("enabled", true);
        }
    }

    @Test
    public void j12_firstRunSwitchesEveryPushProfileOnAndRecordsTheVersion() {
        // Registers a device with the stub back end and stores its GUID, so the push-profile
        // changes of the first run are recorded under that key.
        String guid = StubBackend.get().state.registerDevice();
        appPrefs.edit().putString("com.torlanix.app.guid", guid).commit();
        start();
        // The test waits for this key because its appearance shows the first-run job has recorded
        // the version.
        Wait.until(() -> appPrefs.contains("lastUpgradedAppVersion"));
        // the installed version (manifest), so the next start is no first run
        assertEquals(1, appPrefs.getInt("lastUpgradedAppVersion", 0));
        Map<String, Boolean> on = StubBackend.get().state.pushProfiles.get(guid);
        // Four profiles recorded for the GUID and no false value among them means each was
        // switched on.
        assertEquals(4, on.size());
        assertFalse(on.containsValue(false));
    }

    @Test
    public void j13_firstDownloadPopUpOffersTheShopsECouponAtMostOnceADay() {
        // Clearing the trigger time that setUp wrote lets the pop-up show on this start.
        defaultPrefs.edit().remove(PREF_LAST_TRIGGER).commit();
        // a member who registered today is inside the first-download e-coupon's period
        RegisterDateStore.getInstance().prefs.edit().putString("appRegisterDate",
                new java.text.SimpleDateFormat("yyyy/MM/dd HH:mm").format(new java.util.Date())).commit();
        MainActivity activity = start();
        Wait.until(() -> ECouponPopUpRulesTest.popUp() != null);
        androidx.appcompat.app.AlertDialog popUp = ECouponPopUpRulesTest.popUp();
        // the stand-in's first-download e-coupon 502: pay 90%
        assertEquals("Price × 0.9", String.valueOf(((TextView) popUp.findViewById(com.torlanix.R.id.promotion_prompt_big_title)).getText()));
        // The start wrote a fresh trigger time: less than 60,000 ms, one minute, before now.
        assertTrue(System.currentTimeMillis() - defaultPrefs.getLong(PREF_LAST_TRIGGER, 0L) < 60_000);

        popUp.getButton(Dialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The positive button starts a screen for the offered coupon, 502, the one the pop-up
        // priced at 0.9.
        assertEquals(502, org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getIntExtra("coupon_id", 0));

        // a second main screen the same day loads no lists and shows nothing
        MainActivity again = start();
        ShadowLooper.idleMainLooper();
        assertFalse(again.couponCoordinator.detailsLoaded);
        assertNull(ECouponPopUpRulesTest.popUp());
    }

    @Test
    public void j13_aGuestIsAskedToLogInOnTheFirstResume() {
        // Removing the flag that setUp wrote brings the guest log-in prompt back for this test
        // only.
        appPrefs.edit().remove(BlurNotifyFlags.PREF_ENABLED).commit();
        MainActivity activity = start();
        androidx.appcompat.app.AlertDialog prompt = null;
        // Keeps the last androidx AlertDialog shown, taken to be the log-in prompt;
        // android.app.AlertDialog dialogs are a different class and do not match.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof androidx.appcompat.app.AlertDialog) {
                prompt = (androidx.appcompat.app.AlertDialog) dialog;
            }
        }
        assertNotNull(prompt);
        Button login = prompt.getButton(Dialog.BUTTON_POSITIVE);
        assertEquals("Log in", String.valueOf(login.getText()));
        login.performClick();
        ShadowLooper.idleMainLooper();
        // The Log in button starts LoginMainActivity, checked by class name alone.
        assertEquals("com.torlanix.module.login.LoginMainActivity",
                org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
