package app.login;

import com.torlanix.Wait;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.torlanix.MainActivity;
import com.torlanix.StubBackendRunner;
import com.torlanix.module.login.LoginMainActivity;
import com.torlanix.stub.StubBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


import app.analytics.EventTracker;
import app.startup.IdResources;
import app.login.fragment.LoginFragment;
import app.main.action.ActionRoute;
import app.main.core.ui.util.ViewUtils;
import app.main.member.zone.MemberZoneFragment;
import app.startup.AppContextHolder;
import helper.LoginHelper;

/**
 * J50 and J51 from the main screen: a guest's member tab opens the login page; after the member's phone
 * and password the post-login flow closes the login screen and the member tab shows the member; logout
 * (the app's member header) clears the member again.
 */
@RunWith(StubBackendRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LoginCompletionTest {

    @Before
    public void setUp() {
        EventTracker.initTrackers(RuntimeEnvironment.getApplication());
        AppContextHolder.instance.getMemberManager().logout();
    }

    /** The member tab's route as a guest takes (the app factory's login page); the member logs in there. */
    private static LoginMainActivity logInFromTheMemberTab(MainActivity main) {
        LoginFragment page = LoginScreenTest.openPasswordPage(main,
                () -> ActionRoute.create(AppContextHolder.appFactory.pageProvider().loginPageClass()).start(main));
        LoginMainActivity activity = (LoginMainActivity) page.requireActivity();
        page.passwordInput.setText("Test1234");
        page.getView().findViewById(app.login.R.id.login_password_login_btn).performClick();
        // the first login gives the first-download e-coupon: its notice is confirmed, then the login ends
        Wait.until(() -> activity.isFinishing() || ShadowDialog.getLatestDialog() instanceof AlertDialog);
        if (!activity.isFinishing()) {
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        return activity;
    }

    @Test
    public void j50_afterLoginTheLoginScreenClosesAndTheMemberTabShowsTheMember() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        LoginMainActivity login = logInFromTheMemberTab(main);
        // the post-login flow (member data, favourites, first-download coupons) ends the login screen
        Wait.until(login::isFinishing);
        assertTrue(LoginHelper.isLoggedIn());
        assertTrue(StubBackend.get().state.eCouponsTaken.contains(502));
        // the member data the flow loaded is kept for the member
        assertEquals("Test Member", login.getSharedPreferences(MemberDataStore.PREFS, Context.MODE_PRIVATE)
                .getString("com.login.member.fullname", null));

        // the member tab again: now the member zone
        ViewUtils.buildPlainRoute().start(main);
        ShadowLooper.idleMainLooper();
        MemberZoneFragment zone = (MemberZoneFragment) main.getSupportFragmentManager().findFragmentById(IdResources.content_frame);
        Wait.until(() -> zone.nameView.getText().length() > 0);
        assertEquals("Test Member", zone.nameView.getText().toString());
    }

    @Test
    public void j51_logoutClearsTheMember() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        LoginMainActivity login = logInFromTheMemberTab(main);
        Wait.until(login::isFinishing);
        assertTrue(AppContextHolder.themeConfig.getHeader().isLoggedIn());

        AppContextHolder.instance.getMemberManager().logout();

        assertFalse(LoginHelper.isLoggedIn());
        assertFalse(AppContextHolder.themeConfig.getHeader().isLoggedIn());
        assertNull(login.getSharedPreferences(MemberDataStore.PREFS, Context.MODE_PRIVATE)
                .getString("com.login.member.fullname", null));
        assertEquals("", AppContextHolder.themeConfig.getHeader().getCellPhone());
        // the member tab as a guest again
        ViewUtils.buildPlainRoute().start(main);
        ShadowLooper.idleMainLooper();
        MemberZoneFragment zone = (MemberZoneFragment) main.getSupportFragmentManager().findFragmentById(IdResources.content_frame);
        assertEquals(zone.getString(com.torlanix.R.string.member_zone_not_logged_in), zone.tierView.getText().toString());
    }
}
