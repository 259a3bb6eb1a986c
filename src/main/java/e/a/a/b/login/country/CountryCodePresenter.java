/*
 * Loads the country profile list for a fixed country id, picks a default country, and checks the
 * phone number typed in the attached view against the selected country's regex. attach must run
 * first: it stores the view and starts a request whose result fills countries and selectedCountry
 * and pushes them to the view. loadCountryList repeats that request through CountryListSubscriber,
 * which also opens the picker. Every subscription goes into the helper's composite disposable. A
 * passing validation is handed to the CountryChangeListener.
 */
package e.a.a.b.login.country;

import com.torlanix.data.model.login.CountryProfile;
import com.torlanix.data.model.login.GetCountryProfileListResponse;
import com.torlanix.retrofit.TorlaNixApiClient;

import app.config.AppSettings;
import app.rx.observers.ApiSubscriber;
import app.rx.observers.CompositeDisposableHelper;
import app.support.rx.schedulers.SchedulerHelper;
import helper.LoginHelper;

import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CountryCodePresenter implements PhoneInputPresenter {

    /**
     * Its compositeDisposable collects every request started here, so the requests can be disposed
     * together.
     */
    public final CompositeDisposableHelper dataManager;
    public final CountryIdHolder countryIdHolder;
    public PhoneInputView view;
    /**
     * Set only by a response that passes the checks in CountryProfileSubscriber; null before that.
     */
    public List<CountryProfile> countries;
    /**
     * Null until the first usable response or a selectCountry call; getCountryCode and
     * getCountryId dereference it directly, so they need a selection first.
     */
    public CountryProfile selectedCountry;
    public CountryChangeListener listener;

    public CountryCodePresenter(CompositeDisposableHelper dataManager,
                                CountryIdHolder countryIdHolder) {
        this.dataManager = dataManager;
        this.countryIdHolder = countryIdHolder;
    }

    /**
     * Unlike the view's no-argument showPhoneError, this shows the given message in a dialog
     * through view.showError.
     */
    @Override
    public void showPhoneError(String error) {
        view.showError(error);
    }

    @Override
    public String getPhone() {
        return view.getPhone();
    }

    @Override
    public String getCountryCode() {
        return selectedCountry.getCountryCode();
    }

    @Override
    public void attach(PhoneInputView view) {
        this.view = view;
        // subscribeWith returns the subscriber passed in, which is cast to Disposable so it can be
        // added to the composite.
        Disposable disposable = (Disposable) SchedulerHelper.applySchedulers(
                TorlaNixApiClient.instance.loginApiService.getCountryProfileList(countryIdHolder.countryId))
                .subscribeWith(new CountryProfileSubscriber());
        dataManager.compositeDisposable.add(disposable);
    }

    @Override
    public void loadCountryList() {
        // Same request as attach, but the subscriber also opens the country dialog once the
        // response has been handled.
        Disposable disposable = (Disposable) SchedulerHelper.applySchedulers(
                TorlaNixApiClient.instance.loginApiService.getCountryProfileList(countryIdHolder.countryId))
                .subscribeWith(new CountryListSubscriber(this));
        dataManager.compositeDisposable.add(disposable);
    }

    @Override
    public void validatePhone() {
        // Rules: an empty phone fails; with no country, or a country without a pattern, any
        // non-empty phone passes; otherwise the whole phone must match. E.g. pattern \d{9} accepts
        // 912345678 but rejects 91234567.
        String phone = view.getPhone();
        CountryProfile country = selectedCountry;
        boolean phoneCorrect;
        if (LoginHelper.isEmpty(phone)) {
            phoneCorrect = false;
        } else if ((country == null) || (LoginHelper.isEmpty(country.getPattern()))) {
            phoneCorrect = true;
        } else {
            Pattern pattern = Pattern.compile(country.getPattern());
            Matcher matcher = pattern.matcher(phone);
            // matches() requires the entire string to fit the pattern, not just a substring.
            phoneCorrect = matcher.matches();
        }

        // Both errors can fire in one call: with no selected country and an empty phone, the label
        // is restyled and the format dialog also shows. With no country and a non-empty phone,
        // only the label is restyled.
        if (selectedCountry == null || !phoneCorrect) {
            if (selectedCountry == null) {
                view.showPhoneError();
            }
            if (!phoneCorrect) {
                view.showFormatError();
            }
        } else {
            if (listener != null) {
                listener.onCountryValidated(selectedCountry, phone);
            }
        }
    }

    @Override
    public void selectCountry(CountryProfile country) {
        // Hands the stored list back with the new choice, so the view's label text updates to the
        // new code.
        selectedCountry = country;
        view.setCountries(countries, country);
    }

    @Override
    public void setCountryChangeListener(CountryChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCountryId() {
        return selectedCountry.getId();
    }

    public interface CountryChangeListener {

        void onCountryValidated(CountryProfile country, String phone);
    }

    /**
     * Inner class so it can write the presenter's countries and selectedCountry and reach its
     * view; CountryListSubscriber extends it.
     */
    public class CountryProfileSubscriber extends ApiSubscriber<GetCountryProfileListResponse> {

        @Override
        public void onError(Throwable e) {
            // The picker is left enabled after a failure, so a later tap finds no list and calls
            // loadCountryList again.
            LoginHelper.logError(e);
            view.setCountryEnabled(true);
        }

        @Override
        public void onNext(GetCountryProfileListResponse getCountryProfileListResponse) {
            // Any return code other than API0001, or a null or empty list, counts as failure: the
            // picker stays enabled and the current selection is kept.
            if (!"API0001".equals(getCountryProfileListResponse.getReturnCode())
                    || getCountryProfileListResponse.getData() == null
                    || getCountryProfileListResponse.getData().size() <= 0) {

                view.setCountryEnabled(true);
                return;
            }
            countries = getCountryProfileListResponse.getData();

            // Prefer the country whose alias code matches the app setting, otherwise the first one
            CountryProfile country = null;
            for (CountryProfile profile : countries) {
                // The match ignores case, e.g. a display name "AB" picks the profile whose alias
                // code is "ab".
                if (AppSettings.INSTANCE.getShopDisplayName().toLowerCase()
                        .equals(profile.getAliasCode().toLowerCase())) {
                    country = profile;
                    break;
                }
            }
            if (country == null) {
                country = countries.get(0);
            }
            selectedCountry = country;

            // A single country leaves nothing to choose, so the picker is disabled;
            // setCountryEnabled still respects the view's own disabled flag.
            if (getCountryProfileListResponse.getData().size() == 1) {
                view.setCountryEnabled(false);
            } else {
                view.setCountryEnabled(true);
            }

            view.setCountries(getCountryProfileListResponse.getData(), selectedCountry);
        }
    }
}
