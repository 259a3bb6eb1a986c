/*
 * View interface with loading control that LoginFlowPresenter holds; subscribers cast it to
 * AccountFragment.
 */
package app.login.view;

import app.login.loading.LoadingView;

public interface AccountView extends LoadingView {
}
