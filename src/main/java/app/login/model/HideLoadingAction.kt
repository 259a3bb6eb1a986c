/*
 * RxJava Action that hides the presenter view's loading indicator, run from doFinally.
 */
package app.login.model

import io.reactivex.functions.Action

class HideLoadingAction(val presenter: PhoneVerifyPresenter) : Action {
    override fun run() {
        presenter.view.hideLoading()
    }
}
