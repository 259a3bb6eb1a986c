/*
 * Screen callbacks: LoginResultHandler chooses among them by return code, and FbPhoneInputFragment
 * implements them.
 */
package app.login.phone

import app.login.loading.LoadingView
import app.login.model.type.VerifyType

interface FbPhoneInputView : LoadingView {
    fun showMessage(errorMessage: String)
    fun showErrorDialog(errorMessage: String)
    fun showCellPhoneVerify()
    fun navigateToVerify(verifyType: VerifyType, isSmsRetryMax: Boolean)
}
