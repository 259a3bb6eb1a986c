/*
 * Declares the screen callbacks a login presenter can call: messages by category, progress show
 * and hide, resend countdown start, failure notice and login-type selection, on top of the loading
 * view contract.
 */
package app.login.model;

import app.login.loading.LoadingView;
import app.login.model2.LoginType;

public interface LoginView extends LoadingView {

    void showAccountMessage(String msg);

    void startResendCountdown();

    void onLoginFailed();

    void showCouponMessage(String msg);

    void showLoadingMessage(String msg);

    void showFavoriteMessage(String msg);

    void showWelcomeMessage(String msg);

    void showNotice(String msg);

    void showErrorMessage(String msg);

    void showWarningMessage(String msg);

    void showInfoMessage(String msg);

    void hideProgress();

    void onLoginTypeSelected(LoginType type);

    void showProgress();

}
