/*
 * Reacts to the reply of a phone verification step through the presenter. API3151 re-runs the
 * presenter's status check as it is, API3154 first sets phoneVerified so the check reports the
 * phone as verified, and API3159 hides loading and shows the server message on the presenter's
 * view, which must be a LoginFragment. A null reply leaves the presenter unchanged.
 */
package app.login.flow.presenter;

import com.torlanix.data.model.login.LoginReturnCode;

import app.login.fragment.LoginFragment;
import app.rx.observers.ApiSubscriber;

public class PhoneVerifyResultSubscriber extends ApiSubscriber<LoginReturnCode> {

    public final PhoneVerifyPresenter presenter;

    public PhoneVerifyResultSubscriber(PhoneVerifyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onNext(LoginReturnCode loginReturnCode) {
        PhoneVerifyPresenter presenter = this.presenter;
        if (loginReturnCode != null) {


            if ("API3151".equals(loginReturnCode.ReturnCode)) {
                presenter.checkPhoneVerifyStatus();
            } else if ("API3152".equals(loginReturnCode.ReturnCode)) {

            } else if ("API3154".equals(loginReturnCode.ReturnCode)) {
                // Set before the check is started, so the status reply passes phoneVerified as
                // true to the fragment.
                presenter.phoneVerified = true;
                presenter.checkPhoneVerifyStatus();
            } else if ("API3159".equals(loginReturnCode.ReturnCode)) {
                presenter.view.hideLoading();
                ((LoginFragment) presenter.view).showErrorMessage(loginReturnCode.Message);
            }

        }
    }
}
