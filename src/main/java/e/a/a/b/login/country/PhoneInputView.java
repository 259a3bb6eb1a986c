/*
 * Operations the presenter drives on the phone-input screen: error displays, keyboard control, the
 * country picker's state, and pushing the loaded list with its current selection.
 */
package e.a.a.b.login.country;

import com.torlanix.data.model.login.CountryProfile;

import java.util.List;

public interface PhoneInputView {

    void showError(String message);

    String getPhone();

    void hideKeyboard();

    void setCountryEnabled(boolean enable);

    void showFormatError();

    void showPhoneError();

    void showCountryDialog();

    void setCountryDisabled(boolean disable);

    void showKeyboard();

    void setCountries(List<CountryProfile> countries, CountryProfile country);
}
