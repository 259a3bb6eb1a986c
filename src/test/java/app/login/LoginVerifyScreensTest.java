/*
 * Walks the login flows beyond the phone field under Robolectric. Each test starts from
 * MainActivity's onLoginClicked and builds LoginMainActivity from the recorded intent. Shared
 * helpers wait for the country list, read the fragment in the login container, try a wrong code
 * before the accepted one, and fill the password page until the member is logged in. setUp logs
 * out and empties the SSO token kept in the login AppContextHolder, and tearDown clears the
 * Facebook token system property, so every test starts as a guest with no token.
 */
package app.login;

import com.torlanix.Wait;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torlanix.MainActivity;
import com.torlanix.StubBackendRunner;
import com.torlanix.base.views.custom.CustomInputTextLayout;
import com.torlanix.module.login.LoginMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.analytics.EventTracker;
import app.login.fragment.AccountFragment;
import app.login.fragment.OwnShopLoginFragment;
import app.login.fragment.PhoneLoginFragment;
import app.login.model.LoginChecksumFragment;
import app.login.phone.FbPhoneInputFragment;
import app.main.modules.login.id;
import app.startup.AppContextHolder;
import app.ui.navigation.ThemeUtils;
import e.a.a.b.login.country.CountryCodePresenter;
import helper.LoginHelper;

/**
 * The login screens past the phone field, from the main screen's login route (J45-J49): a new phone registers
 * through the verify-code screen, a forgotten password is reset by code, a Facebook person the shop doesn't know
 * binds a phone, and the shop's own account signs in (by account and password, or by the SSO link's token).
 */
@RunWith(StubBackendRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class LoginVerifyScreensTest {

    @Before
    public void setUp() {
        EventTracker.initTrackers(RuntimeEnvironment.getApplication());
        AppContextHolder.instance.getMemberManager().logout();
        // no SSO link's token from an earlier test (the link leaves it in the holder)
        app.login.manager.AppContextHolder.getInstance().thirdPartyToken = "";
    }

    @After
    public void tearDown() {
        // Only the Facebook test sets this property. Clearing it after every test keeps its token
        // from carrying over to later tests in the same JVM.
        System.clearProperty("torlanix.facebook.token");
    }

    /** The main screen's login route opens the login screen; the country list has come. */
    private static LoginMainActivity openLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // onLoginClicked with null and 0 starts the login screen. Robolectric only records the
        // intent, so the activity is built from it below.
        main.onLoginClicked(null, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        LoginMainActivity activity = Robolectric.buildActivity(LoginMainActivity.class, intent).setup().get();
        // Waits for the first fragment and for its presenter's selected country, so the
        // asynchronous country list has loaded before any phone is typed.
        Wait.until(() -> shown(activity) != null
                && ((CountryCodePresenter) ((app.login.fragment.LoginMainFragment) shown(activity)).presenter.countryPicker)
                .selectedCountry != null);
        return activity;
    }

    /**
     * Flows swap the fragment in the login container as they move between pages, so tests read it
     * again through this method rather than keep a reference.
     */
    private static Fragment shown(LoginMainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(id.login_main_container);
    }

    /**
     * The fields are CustomInputTextLayout wrappers, and text is set through the wrapper.
     */
    private static void type(LoginMainActivity activity, int viewId, String text) {
        ((CustomInputTextLayout) activity.findViewById(viewId)).setText(text);
    }

    /** The shop-account button, once the shop's third-party sign-in settings have shown it (with its listener). */
    private static void tapShopAccount(LoginMainActivity activity) {
        View button = activity.findViewById(LoginIds.id_btn_thirdparty_login);
        // The button's visibility depends on the shop's settings, so it is polled before the
        // click.
        Wait.until(() -> button.getVisibility() == View.VISIBLE);
        button.performClick();
    }

    /** Waits for a dialog that shows the message, then taps its OK. */
    private static void confirm(String message) {
        // button1 is the dialog's positive button. Idling the looper afterwards lets the dismissal
        // and any navigation it triggers run.
        Wait.dialog(message).findViewById(android.R.id.button1).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** On the code screen: a wrong code shows the server's message, the data file's code goes on. */
    private static void enterCode(LoginMainActivity activity) {
        Wait.until(() -> shown(activity) instanceof LoginChecksumFragment);
        LoginChecksumFragment code = (LoginChecksumFragment) shown(activity);
        // 9999 is tried first, so every flow using this helper also covers the wrong-code dialog.
        // The same fragment stays shown, and its field is reused for 1234.
        code.mEtChecksum.setText("9999");
        code.mBtnNext.performClick();
        confirm("Wrong verify code");
        code.mEtChecksum.setText("1234");
        code.mBtnNext.performClick();
    }

    private static void setPassword(LoginMainActivity activity, String password) {
        // Both password fields take the same value, and the wait on isLoggedIn confirms that
        // submitting logged the member in.
        Wait.until(() -> shown(activity) instanceof AccountFragment);
        type(activity, app.login.R.id.login_account_password, password);
        type(activity, app.login.R.id.login_account_password_confirm, password);
        activity.findViewById(app.login.R.id.login_account_submit).performClick();
        Wait.until(LoginHelper::isLoggedIn);
    }

    @Test
    public void j45_theCountryCodeIsPickedFromTheShopsList() {
        LoginMainActivity activity = openLogin();
        TextView countryCode = activity.findViewById(id.id_tv_country_code);
        countryCode.performClick();
        ShadowLooper.idleMainLooper();
        androidx.recyclerview.widget.RecyclerView list =
                ShadowDialog.getLatestDialog().findViewById(id.login_coutry_list_dialog_list);
        // Measuring with 0 and 0 (unspecified) and laying out at 1000 square binds the dialog's
        // rows. The row at position 1 sets the code to HK+852.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("HK+852", countryCode.getText().toString());
    }

    @Test
    public void j45_j47_aNewPhoneRegistersThroughTheCodeScreen() {
        LoginMainActivity activity = openLogin();
        TextView loginButton = activity.findViewById(LoginIds.id_btn_login);
        // Before a phone is typed, the login button's text colour differs from the theme colour.
        assertNotEquals(ThemeUtils.getThemeColor(), loginButton.getCurrentTextColor());
        type(activity, id.id_et_phone, "0987654321");
        loginButton.performClick();
        // The unregistered phone brings a dialog saying Not registered, and confirming it moves on
        // to the code screen.
        confirm("Not registered");
        Wait.until(() -> shown(activity) instanceof LoginChecksumFragment);
        // the stand-in offers phone-call verify for registering, with the number to call
        LoginChecksumFragment code = (LoginChecksumFragment) shown(activity);
        Wait.until(() -> "0800-000-123".equals(code.getServicePhoneNumber()));
        // The phone line shows the +886 prefix and the typed number, separated by a space.
        assertEquals("+886 0987654321", ((TextView) activity.findViewById(app.login.R.id.id_tv_phone_num)).getText().toString());
        enterCode(activity);
        setPassword(activity, "Newpass123");
        // the new member's own data, and the version it signed in at (a forced logout up to it passes it by)
        android.content.SharedPreferences member = activity.getSharedPreferences(MemberDataStore.PREFS, 0);
        // The wait is on the barcode because member data is stored only after login. The new
        // member has no name, so the full name is stored as an empty string.
        Wait.until(() -> "M987654321".equals(member.getString("com.login.member.barcode", null)));
        assertEquals("", member.getString("com.login.member.fullname", null));
        assertEquals("1.0.0", AppContextHolder.settingsProvider.getSettings().getVersionName());
    }

    @Test
    public void j47_aNewPhoneIsVerifiedByAPhoneCallInstead() {
        LoginMainActivity activity = openLogin();
        type(activity, id.id_et_phone, "0987654321");
        activity.findViewById(LoginIds.id_btn_login).performClick();
        confirm("Not registered");
        Wait.until(() -> shown(activity) instanceof LoginChecksumFragment
                && "0800-000-123".equals(((LoginChecksumFragment) shown(activity)).getServicePhoneNumber()));
        LoginChecksumFragment code = (LoginChecksumFragment) shown(activity);
        // "no SMS?" opens once its countdown has run, then the board offers the call
        ShadowLooper.idleMainLooper(17, java.util.concurrent.TimeUnit.SECONDS);
        code.mTvNoReceiveSMS.performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        activity.findViewById(app.login.R.id.id_btn_dial_verify).performClick();
        // no dialer here: the screen asks to call the shop's number and confirm
        confirm(activity.getString(app.login.R.string.login_checksum_verify_tip_without_dial, "0800-000-123"));
        setPassword(activity, "Dial1234");
    }

    @Test
    public void j46_j47_aForgottenPasswordIsResetByCode() {
        LoginMainActivity activity = openLogin();
        type(activity, id.id_et_phone, "0912345678");
        activity.findViewById(LoginIds.id_btn_login).performClick();
        // The known phone leads to the password page rather than the code screen. The
        // forgot-password link there starts the code flow.
        Wait.until(() -> shown(activity) instanceof PhoneLoginFragment);
        activity.findViewById(app.login.R.id.login_password_forget).performClick();
        enterCode(activity);
        setPassword(activity, "Reset5678");
    }

    @Test
    public void j48_aFacebookPersonTheShopDoesNotKnowBindsAPhone() {
        // The Facebook sign-in here takes its token from this property. The value fb-new-person
        // leads the flow to ask for a phone to bind.
        System.setProperty("torlanix.facebook.token", "fb-new-person");
        LoginMainActivity activity = openLogin();
        activity.findViewById(LoginIds.id_btn_fb_login).performClick();
        // Waits for the phone input page and for its own country selection, as openLogin does for
        // the main page.
        Wait.until(() -> shown(activity) instanceof FbPhoneInputFragment && ((CountryCodePresenter)
                ((FbPhoneInputFragment) shown(activity)).mPhoneNumberInputPresenter).selectedCountry != null);
        type(activity, id.id_et_phone, "0955111222");
        activity.findViewById(app.login.R.id.id_btn_next).performClick();
        // Confirming the tip dialog moves on to the code screen. After the accepted code the bound
        // member is logged in, with no password page in between.
        confirm(activity.getString(app.login.R.string.login_fb_next_tip));
        enterCode(activity);
        Wait.until(LoginHelper::isLoggedIn);
    }

    @Test
    public void j49_theShopAccountSignsIn() {
        LoginMainActivity activity = openLogin();
        tapShopAccount(activity);
        Wait.until(() -> shown(activity) instanceof OwnShopLoginFragment);
        type(activity, app.login.R.id.login_ownshop_account, "card0001");
        type(activity, app.login.R.id.login_ownshop_password, "wrong");
        activity.findViewById(app.login.R.id.login_ownshop_loginbtn).performClick();
        // The wrong password brings the account error dialog and leaves the member logged out. The
        // same page is then reused with the right password.
        confirm(activity.getString(app.login.R.string.login_thirdparty_account_password_err));
        assertFalse(LoginHelper.isLoggedIn());
        type(activity, app.login.R.id.login_ownshop_password, "Card1234");
        activity.findViewById(app.login.R.id.login_ownshop_loginbtn).performClick();
        Wait.until(LoginHelper::isLoggedIn);
    }

    @Test
    public void j49_anExpiredSsoTokenIsDroppedForTheAccountPage() {
        // as the ThirdPartyAuth link leaves it (NotifyProvider)
        app.login.manager.AppContextHolder.getInstance().thirdPartyToken = "sso-old-token";
        LoginMainActivity activity = openLogin();
        tapShopAccount(activity);
        // With a token already in the holder, tapping the shop account brings this expiry dialog
        // before the account page opens.
        confirm("The shop account's sign-in has expired");
        Wait.until(() -> shown(activity) instanceof OwnShopLoginFragment);
        // The expired token is emptied in the holder, so it is not tried again.
        assertEquals("", app.login.manager.AppContextHolder.getInstance().thirdPartyToken);
        // The account field's hint is checked on the account page that opens after the expired
        // token.
        assertEquals("Shop account", ((CustomInputTextLayout) activity.findViewById(app.login.R.id.login_ownshop_account))
                .getEditText().getHint().toString());
    }
}
