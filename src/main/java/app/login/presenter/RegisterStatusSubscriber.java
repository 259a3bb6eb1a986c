package app.login.presenter;

import com.torlanix.data.model.login.CountryProfile;
import com.torlanix.data.model.login.LoginReturnCode;

import app.login.fragment.PhoneLoginFragment;
import app.rx.observers.ApiSubscriber;

/**
 * Routes the phone's register status (J45): API3041 registered goes on to the password page,
 * API3042 not registered offers to register, API3043 asks to confirm before the password page,
 * API3044 shows the login-failed dialog, API3049 shows the message.
 */
public class RegisterStatusSubscriber extends ApiSubscriber<LoginReturnCode> {

    public final LoginPresenterImpl presenter;
    public final CountryProfile countryProfile;
    public final String phoneNumber;

    public RegisterStatusSubscriber(LoginPresenterImpl presenter, CountryProfile countryProfile, String phoneNumber) {
        this.presenter = presenter;
        this.countryProfile = countryProfile;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onNext(LoginReturnCode returnCode) {
        presenter.phoneNumber = phoneNumber;
        if (!"API3042".equals(returnCode.ReturnCode)) {
            // The register dialog keeps the indicator until the member answers it.
            presenter.loadingView.hide();
        }
        if ("API3041".equals(returnCode.ReturnCode)) {
            presenter.fragmentRouter.switchFragment(PhoneLoginFragment.newInstance(
                    countryProfile.getCountryCode(), countryProfile.getId(), phoneNumber));
        } else if ("API3042".equals(returnCode.ReturnCode)) {
            presenter.view.showRegisterDialog(returnCode.Message);
        } else if ("API3043".equals(returnCode.ReturnCode)) {
            presenter.view.showRetryDialog(returnCode.Message);
        } else if ("API3044".equals(returnCode.ReturnCode)) {
            LoginPresenterImpl.showLoginFailedDialog(presenter, returnCode.Message);
        } else if ("API3049".equals(returnCode.ReturnCode)) {
            presenter.view.showMessage(returnCode.Message);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.loadingView.hide();
    }
}
