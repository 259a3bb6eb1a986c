/*
 * RxJava Action that, when run, calls hideLoading on the presenter's view.
 */
package app.login.model

import io.reactivex.functions.Action

class HideProgressAction(val presenter: PhoneVerifyPresenter) : Action {
    override fun run() {
        presenter.view.hideLoading()
    }
}
