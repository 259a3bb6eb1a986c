/*
 * Turns a LoginReturnCode into one view action by its ReturnCode. API3111 and API3114 both open
 * verification with the model's type, differing only in the SMS-limit flag (false versus true).
 * API3112 shows the message inline, API3113 opens cell-phone verify, API3119 shows an error
 * dialog, and any other code does nothing.
 */
package app.login.phone

import com.torlanix.data.model.login.LoginReturnCode

class LoginResultHandler(private val presenter: FbPhonePresenter) : (LoginReturnCode) -> Unit {
    override fun invoke(it: LoginReturnCode) {
        when (it.ReturnCode) {
            "API3111" /* 成功 */ ->
                presenter.view.navigateToVerify(
                        presenter.model.verifyType, isSmsRetryMax@ false)
            "API3112" /* 手機號碼錯誤 */ ->
                presenter.view.showMessage(it.Message)
            "API3113" /* 號碼尚未綁定 */ ->
                presenter.view.showCellPhoneVerify()
            "API3114" /* SMS 驗證超過次數限制 */ ->
                presenter.view.navigateToVerify(
                        presenter.model.verifyType, isSmsRetryMax@ true)
            "API3119" ->
                presenter.view.showErrorDialog(it.Message)
        }
    }
}
