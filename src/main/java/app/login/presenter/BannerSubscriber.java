/*
 * Stores the template's data on the presenter as the banner list when the code is API0001, and
 * null otherwise. It then hands that list to the view.
 */
package app.login.presenter;

import com.torlanix.data.model.layout.LayoutTemplateReturnCode;

import app.rx.observers.ApiSubscriber;

/**
 * Shows the login banner from the shop's "SpLoginAdMobile" layout template.
 */
public class BannerSubscriber extends ApiSubscriber<LayoutTemplateReturnCode> {

    public final LoginPresenterImpl presenter;

    public BannerSubscriber(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(LayoutTemplateReturnCode returnCode) {
        presenter.banners = "API0001".equals(returnCode.ReturnCode) ? returnCode.Data : null;
        presenter.view.showBanner(presenter.banners);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // On an error the view still receives null so it can clear the banner, but
        // presenter.banners keeps its earlier value.
        presenter.view.showBanner(null);
    }
}
