/*
 * Maps a login return code to the view: API3051 does nothing, three codes show account, info or
 * error messages, and any other code is ignored.
 */
package app.login.model

import com.torlanix.data.model.login.LoginReturnCode

class ReturnCodeHandler(val presenter: PhoneVerifyPresenter) : (LoginReturnCode) -> Unit {
    override fun invoke(result: LoginReturnCode) {
        when (result.ReturnCode) {
            "API3051" -> {
            }
            "API3052" -> presenter.view.showAccountMessage(result.Message)
            "API3053" -> presenter.view.showInfoMessage(result.Message)
            "API3059" -> presenter.view.showErrorMessage(result.Message)
        }
    }
}
