/*
 * Handles a possibly null verification result: null or an unlisted code does nothing, while
 * API3049 hides the progress and then shows the error message.
 */
package app.login.model

import com.torlanix.data.model.login.LoginReturnCode

class VerifyCodeResultHandler(val presenter: PhoneVerifyPresenter) : (LoginReturnCode?) -> Unit {
    override fun invoke(result: LoginReturnCode?) {
        when (result?.ReturnCode) {
            "API3041" -> presenter.view.showFavoriteMessage(result.Data)
            "API3042" -> presenter.view.hideProgress()
            "API3049" -> {
                presenter.view.hideProgress()
                presenter.view.showErrorMessage(result.Message)
            }
        }
    }
}
