/*
 * Handles the response like the base subscriber, then opens the country dialog; loadCountryList
 * uses it when the label is tapped with no list loaded.
 */
package e.a.a.b.login.country;

import com.torlanix.data.model.login.GetCountryProfileListResponse;

public class CountryListSubscriber extends CountryCodePresenter.CountryProfileSubscriber {

    public final CountryCodePresenter presenter;

    public CountryListSubscriber(CountryCodePresenter presenter) {
        // Makes the given presenter the enclosing instance of the inner base class, so the
        // inherited onNext updates that presenter.
        presenter.super();
        this.presenter = presenter;
    }

    @Override
    public void onNext(GetCountryProfileListResponse response) {
        super.onNext(response);
        presenter.view.showCountryDialog();
    }
}
