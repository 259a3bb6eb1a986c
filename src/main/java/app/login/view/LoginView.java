/*
 * View interface with loading control that PhoneVerifyPresenter holds; subscribers cast it to
 * LoginFragment.
 */
package app.login.view;

import app.login.loading.LoadingView;

public interface LoginView extends LoadingView {
}
