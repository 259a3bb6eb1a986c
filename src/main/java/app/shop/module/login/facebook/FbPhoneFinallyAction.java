package app.shop.module.login.facebook;

import app.login.phone.FbPhonePresenter;

import io.reactivex.functions.Action;

/**
 * Ends the Facebook member's phone register request: the phone screen's loading indicator hides,
 * whether the request succeeded, failed or was cancelled.
 */
public final class FbPhoneFinallyAction implements Action {

    public final FbPhonePresenter presenter;

    public FbPhoneFinallyAction(FbPhonePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.getView().hideLoading();
    }
}
