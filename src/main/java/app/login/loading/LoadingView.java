/*
 * Declares the two calls that show and hide a loading indicator.
 */
package app.login.loading;

public interface LoadingView {

    void showLoading();

    void hideLoading();
}
