package app.login;

import com.torlanix.Wait;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torlanix.MainActivity;
import com.torlanix.StubBackendRunner;
import com.torlanix.module.login.LoginMainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowLooper;


import app.analytics.EventTracker;
import app.config.AppSettings;
import app.login.fragment.LoginFragment;
import app.login.fragment.LoginMainFragment;
import app.login.fragment.PhoneLoginFragment;
import app.main.modules.login.id;
import app.startup.AppContextHolder;
import e.a.a.b.login.country.CountryCodePresenter;
import helper.LoginHelper;

/**
 * The login screen as the app opens it (J45, J46): the main screen's login route opens LoginMainActivity, the
 * member's registered phone leads to the password page, the password logs the member in; a wrong password
 * shows the server's message.
 */
@RunWith(StubBackendRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LoginScreenTest {

    @Before
    public void setUp() {
        // the welcome page starts the trackers before the main screen (WelcomePageActivity.onCreate)
        EventTracker.initTrackers(RuntimeEnvironment.getApplication());
        AppContextHolder.instance.getMemberManager().logout();
    }

    private static Fragment shown(LoginMainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(id.login_main_container);
    }

    /** From the main screen's login route to the password page of the member's phone. */
    private static LoginFragment openPasswordPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return openPasswordPage(main, () -> main.onLoginClicked(null, 0));
    }

    /** The login route taken from the main screen, then the member's phone: the password page. */
    static LoginFragment openPasswordPage(MainActivity main, Runnable loginRoute) {
        LoginMainActivity activity = openLoginScreen(main, loginRoute);
        LoginMainFragment mainFragment = (LoginMainFragment) shown(activity);
        // the country list has come: the country code shows
        Wait.until(() -> ((CountryCodePresenter) mainFragment.presenter.countryPicker).selectedCountry != null);
        ((com.torlanix.base.views.custom.CustomInputTextLayout) activity.findViewById(id.id_et_phone)).setText("0912345678");
        activity.findViewById(LoginIds.id_btn_login).performClick();
        Wait.until(() -> shown(activity) instanceof PhoneLoginFragment);
        return (LoginFragment) shown(activity);
    }

    /** The login route taken from the main screen: the login screen it opens. */
    private static LoginMainActivity openLoginScreen(MainActivity main, Runnable loginRoute) {
        loginRoute.run();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginMainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LoginMainActivity.class, intent).setup().get();
    }

    @Test
    public void j45_j46_theMembersPhoneAndPasswordLogIn() {
        LoginFragment page = openPasswordPage();
        assertEquals("0912345678", page.cellPhone);
        android.app.Activity loginScreen = page.requireActivity();
        page.passwordInput.setText("Test1234");
        page.getView().findViewById(app.login.R.id.login_password_login_btn).performClick();
        Wait.until(LoginHelper::isLoggedIn);
        // the post-login flow tells the member so
        String success = loginScreen.getString(app.login.R.string.user_login_success);
        Wait.until(() -> success.equals(String.valueOf(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void j45_thePrivacyLinkOpensTheShopSitesPolicyPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        LoginMainActivity activity = openLoginScreen(main, () -> main.onLoginClicked(null, 0));
        TextView tip = activity.findViewById(LoginIds.id_login_main_link_tip);
        Spanned text = (Spanned) tip.getText();
        // as on a device, where the stand-in's host setting is not set
        String standIn = System.clearProperty(AppSettings.HOST_PROPERTY);
        try {
            text.getSpans(0, text.length(), ClickableSpan.class)[1].onClick(tip);
        } finally {
            System.setProperty(AppSettings.HOST_PROPERTY, standIn);
        }
        assertEquals("https://" + AppSettings.INSTANCE.value("host.website") + "/V2/Privacy",
                String.valueOf(shadowOf(activity).getNextStartedActivity().getData()));
    }

    @Test
    public void j46_aWrongPasswordShowsTheServersMessage() {
        LoginFragment page = openPasswordPage();
        page.passwordInput.setText("wrong-one");
        page.getView().findViewById(app.login.R.id.login_password_login_btn).performClick();
        Wait.until(() -> page.loginFailCount == 1);
        Wait.dialog("Wrong phone number or password");
        assertFalse(LoginHelper.isLoggedIn());
    }

    @Test
    public void j46_theFifthWrongPasswordOffersAReset() {
        LoginFragment page = openPasswordPage();
        for (int attempt = 1; attempt <= 5; attempt++) {
            final int tries = attempt;
            page.passwordInput.setText("wrong-" + attempt);
            page.getView().findViewById(app.login.R.id.login_password_login_btn).performClick();
            Wait.until(() -> page.loginFailCount == tries);
        }
        Wait.dialog(page.getString(app.login.R.string.login_password_over_limits, "+886", "0912345678"));
    }
}
