/*
 * Asks the view to show the shop-account login button, passing the whole answer, when the call
 * returns API0001 with data.
 */
package app.login.presenter;

import com.torlanix.data.model.login.ThirdPartyAuthInfoRoot;

import app.rx.observers.ApiSubscriber;

/**
 * Shows the shop-account (third-party) login button when the shop offers one.
 */
public class ThirdPartyAuthInfoSubscriber extends ApiSubscriber<ThirdPartyAuthInfoRoot> {

    public final LoginPresenterImpl presenter;

    public ThirdPartyAuthInfoSubscriber(LoginPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(ThirdPartyAuthInfoRoot root) {
        // Any other code or missing data leaves the view untouched. Errors get only
        // ApiSubscriber's own handling, because onError is not overridden here.
        if ("API0001".equals(root.getReturnCode()) && root.getData() != null) {
            presenter.view.showThirdPartyLogin(root);
        }
    }
}
