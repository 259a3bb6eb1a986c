package app.login.flow;

/**
 * Presenter of the password login page (PhoneVerifyPresenter); the login subscribers reach the page
 * through its view.
 */
public interface LoginPresenter {
}
