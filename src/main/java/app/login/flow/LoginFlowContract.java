/*
 * Interface with no methods, implemented by LoginFlowPresenter.
 */
package app.login.flow;

public interface LoginFlowContract {
}
