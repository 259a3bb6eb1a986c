/*
 * Loading view that forwards show and hide to the global loading controller singleton, so the
 * login flow started by the own-shop fragment can drive the shared loading indicator. It also
 * keeps the subscriber it was built for.
 */
package app.login.fragment;

import com.torlanix.data.model.login.LoginThirdPartyReturnCode;

import app.login.loading.LoadingView;
import app.login.manager.LoadingController;
import app.rx.observers.ApiSubscriber;

public class ThirdPartyRegisterCallback implements LoadingView {
    public final ApiSubscriber<LoginThirdPartyReturnCode> callback;

    public ThirdPartyRegisterCallback(ApiSubscriber<LoginThirdPartyReturnCode> callback) {
        this.callback = callback;
    }

    @Override
    public void showLoading() {
        LoadingController.getInstance().show();
    }

    @Override
    public void hideLoading() {
        LoadingController.getInstance().hide();
    }
}
