/*
 * Wires a CountryCodePresenter to a CountryCodeView over the phone input of the inflated login
 * layout, then drives validatePhone with different country choices. The two refer to each other:
 * the view is built with the presenter, and the presenter's view field is set afterwards, so both
 * are in place before any call. The country-change listener copies what validatePhone accepted
 * into two fields. Those fields stay null when validation fails, which lets the failure tests
 * assert on null. Each country carries a regex-style Pattern that the phone number is checked
 * against.
 */
package e.a.a.b.login.country;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.torlanix.data.model.login.CountryProfile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.torlanix.StubBackendRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import app.main.modules.login.layout;
import app.rx.observers.CompositeDisposableHelper;

/**
 * J45's phone check on the login main screen: the phone must fit the chosen country's pattern before
 * the register status is asked; no country or a wrong number shows its error instead.
 */
@RunWith(StubBackendRunner.class)
@Config(application = Application.class)
public class CountryCodeRulesTest {

    private CountryCodePresenter presenter;
    private CountryCodeView view;
    /**
     * Set only by the listener. JUnit makes a fresh instance for each test, so this stays null
     * unless validation passed in that test.
     */
    private CountryProfile validated;
    private String validatedPhone;

    @Before
    public void setUp() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light);
        View root = LayoutInflater.from(activity).inflate(layout.login_main_fragment, null);
        presenter = new CountryCodePresenter(new CompositeDisposableHelper(), new CountryIdHolder(1));
        view = new CountryCodeView(presenter, root.findViewById(com.torlanix.R.id.id_phone_number_input));
        presenter.view = view;
        presenter.setCountryChangeListener((country, phone) -> {
            validated = country;
            validatedPhone = phone;
        });
    }

    /**
     * Name and EnglishName copy the alias, so each profile needs only four values.
     */
    private static CountryProfile country(int id, String alias, String code, String pattern) {
        CountryProfile profile = new CountryProfile();
        profile.Id = id;
        profile.AliasCode = alias;
        profile.CountryCode = code;
        profile.Pattern = pattern;
        profile.Name = alias;
        profile.EnglishName = alias;
        return profile;
    }

    @Test
    public void phoneFittingTheCountryGoesOnToTheRegisterStatus() {
        // Worked case: "0912345678" is 09 followed by eight digits, so it fits TW's pattern. The
        // label then reads alias, "+", code, giving "TW+886".
        CountryProfile taiwan = country(1, "TW", "886", "09\\d{8}");
        presenter.countries = Arrays.asList(taiwan, country(2, "HK", "852", "\\d{8}"));
        presenter.selectCountry(taiwan);
        view.phoneInput.setText("0912345678");

        presenter.validatePhone();

        assertSame(taiwan, validated);
        assertEquals("0912345678", validatedPhone);
        assertEquals("TW+886", view.countryCodeText.getText().toString());
    }

    @Test
    public void phoneNotFittingTheCountryShowsTheFormatError() {
        // HK's pattern is exactly eight digits and the number has ten. The test expects a failure:
        // no listener call, an alert dialog, and red text in the input.
        CountryProfile hongKong = country(2, "HK", "852", "\\d{8}");
        presenter.countries = Arrays.asList(country(1, "TW", "886", "09\\d{8}"), hongKong);
        presenter.selectCountry(hongKong);
        view.phoneInput.setText("0912345678");

        presenter.validatePhone();

        assertNull(validated);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(Color.RED, view.phoneInput.inputView.getCurrentTextColor());
    }

    @Test
    public void noCountryChosenMarksTheCountryCode() {
        // There is no selectCountry call and no countries list, so the presenter has no country.
        // The error colour goes on the country code label, not on the phone input.
        view.phoneInput.setText("0912345678");

        presenter.validatePhone();

        assertNull(validated);
        assertEquals(Color.RED, view.countryCodeText.getCurrentTextColor());
    }
}
