package app.login.fragment;

import com.torlanix.data.model.login.LoginThirdPartyReturnCode;

import app.login.loading.LoadingView;
import app.login.state.LoadingManager;
import app.rx.observers.ApiSubscriber;

/**
 * Adapts the shared LoadingManager to LoadingView, so CouponDownloadFlow can show and hide loading
 * without a fragment.
 */
public class ThirdPartyRegisterCallback implements LoadingView {
    public final ApiSubscriber<LoginThirdPartyReturnCode> callback;

    public ThirdPartyRegisterCallback(ApiSubscriber<LoginThirdPartyReturnCode> callback) {
        this.callback = callback;
    }

    @Override
    public void showLoading() {
        LoadingManager.getInstance().show();
    }

    @Override
    public void hideLoading() {
        LoadingManager.getInstance().hide();
    }
}
