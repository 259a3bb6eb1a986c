/*
 * Binds the generic Presenter contract to LoginView and adds no methods of its own.
 */
package app.login.presenter;

import app.login.Presenter;

public interface LoginPresenter extends Presenter<LoginView> {

}
