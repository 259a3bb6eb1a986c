package app.login.presenter;

import com.torlanix.data.model.login.LoginReturnCode;

import app.login.model.LoginChecksumFragment;
import app.login.model.type.VerifyType;
import app.rx.observers.ApiSubscriber;

/**
 * Answer of the register request (J45 -> J47): API3051 the SMS code was sent, API3053 the SMS limit
 * is reached (the code can still be verified by phone call); both go to the verification code step.
 * API3052 (the phone can't get a code) and API3059 show the message.
 */
public class RegisterRequestSubscriber extends ApiSubscriber<LoginReturnCode> {

    public final LoginPresenterImpl presenter;
    public final String countryCode;
    public final int countryId;
    public final String phoneNumber;

    public RegisterRequestSubscriber(LoginPresenterImpl presenter, String countryCode, int countryId, String phoneNumber) {
        this.presenter = presenter;
        this.countryCode = countryCode;
        this.countryId = countryId;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onNext(LoginReturnCode returnCode) {
        presenter.loadingView.hide();
        boolean sent = "API3051".equals(returnCode.ReturnCode);
        if (sent || "API3053".equals(returnCode.ReturnCode)) {
            presenter.fragmentRouter.switchFragment(LoginChecksumFragment.newInstance(countryCode, countryId,
                    phoneNumber, VerifyType.Register, false, !sent, null));
        } else if ("API3052".equals(returnCode.ReturnCode) || "API3059".equals(returnCode.ReturnCode)) {
            presenter.view.showMessage(returnCode.Message);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        presenter.loadingView.hide();
    }
}
