/*
 * What the view calls back into: phone validation, reloading and selecting a country, plus
 * accessors for the phone, the dial code and the selected country id.
 */
package e.a.a.b.login.country;

import com.torlanix.data.model.login.CountryProfile;

import app.login.Presenter;

public interface PhoneInputPresenter extends Presenter<PhoneInputView> {

    void showPhoneError(String message);

    String getPhone();

    String getCountryCode();

    void loadCountryList();

    void validatePhone();

    void selectCountry(CountryProfile country);

    void setCountryChangeListener(CountryCodePresenter.CountryChangeListener listener);

    int getCountryId();
}
