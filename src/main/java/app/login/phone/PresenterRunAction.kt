/*
 * An RxJava Action that hides the view's loading indicator when run.
 */
package app.login.phone

import io.reactivex.functions.Action

class PresenterRunAction(private val presenter: FbPhonePresenter) : Action {
    override fun run() {
        presenter.view.hideLoading()
    }
}
