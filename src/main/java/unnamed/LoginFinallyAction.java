package unnamed;

import app.login.model.PhoneVerifyPresenter;

import io.reactivex.functions.Action;

/**
 * Ends a verify-code confirm of the login type with this index (0 phone, 1 Facebook, 2 third party):
 * the verification screen's loading indicator hides, whether the request succeeded, failed or was
 * cancelled.
 */
public final class LoginFinallyAction implements Action {
  public final int index;

  public final Object presenter;

  public LoginFinallyAction(int index, Object presenter) {
    this.index = index;
    this.presenter = presenter;
  }

  @Override
  public final void run() {
    ((PhoneVerifyPresenter) presenter).view.hideLoading();
  }
}
