/*
 * Confirms a phone dial verification through one of three login API endpoints, chosen by the
 * current login flow, and routes the returned code to the login view. confirmPhoneVerify shows
 * loading and picks the endpoint from loginType. It then runs the request on the shared schedulers
 * and hides loading in doFinally. Each subscription joins the shared composite disposable, so
 * disposing it cancels the request. A separate handler per flow turns known return codes into view
 * calls.
 */
package app.login.model

import com.torlanix.data.model.login.LoginReturnCode
import com.torlanix.retrofit.TorlaNixApiClient
import app.login.LoginFlowImpl
import e.a.a.b.logincoupon.CouponDownloadFlow
import app.login.model.type.LoginType
import app.login.model2.LoginType as RegisterType
import app.login.manager.AppContextHolder
import app.login.manager.LoginState
import app.rx.observers.ActionObserver
import app.rx.observers.CompositeDisposableHelper
import app.support.rx.schedulers.SchedulerHelper

class PhoneVerifyPresenter(
    @JvmField val view: LoginView,
    @JvmField val disposables: CompositeDisposableHelper,
    @JvmField val verifyParams: VerifyConfig,
    @JvmField var afterLoginHelper: CouponDownloadFlow
) {

    /**
     * Set to true by DialClickListener when a dialer can be resolved.
     */
    var dialed: Boolean = false

    /**
     * These values are read from verifyParams once, at construction, and passed in this order as
     * the first three arguments of every confirm call.
     */
    val accountId = verifyParams.versionTag
    val regionCode = verifyParams.resendCountdown
    val phoneNumber = verifyParams.token

    /**
     * Re-evaluated on each read, in priority order: a Facebook flow first, then a flow whose last
     * manual login info reports isLogin, then a third-party flow. When none match, the view is
     * told the login failed, yet Normal is returned, so the Normal request is still sent.
     */
    val loginType: LoginType
        get() {
            return when {
                LoginState.getInstance().isFacebookLoginFlow() -> LoginType.Facebook
                LoginState.getInstance().loginFlow?.let {
                    (it as LoginFlowImpl).controller.lastManualLoginInfo.isLogin()
                } ?: false -> LoginType.Normal
                LoginState.getInstance().isThirdPartyLoginFlow() -> LoginType.ThirdParty
                else -> {
                    view.onLoginFailed()
                    LoginType.Normal
                }
            }
        }

    fun confirmPhoneVerify() {
        view.showLoading()
        when (loginType) {
            LoginType.Normal -> {
                // doFinally runs on success, error or disposal, so the loading shown above is
                // hidden in every case.
                val source = SchedulerHelper.applySchedulers(
                    TorlaNixApiClient.instance.loginApiService.confirmTorlaNixMemberPhoneDialVerify(
                        accountId,
                        regionCode,
                        phoneNumber,
                        verifyParams.maxRetries,
                        verifyParams.verifyType.value
                    )
                ).doFinally(HideLoadingAction(this))

                disposables.compositeDisposable.add(source.subscribeWith(
                    ActionObserver { code: LoginReturnCode -> handleTorlaNixVerifyResult(code) })
                )
            }
            LoginType.Facebook -> {
                // Adds the access token from AppContextHolder and the fixed client strings
                // AndroidApp and Mobile.
                val deviceToken = AppContextHolder.getInstance().getAccessToken()
                val source = SchedulerHelper.applySchedulers(
                    TorlaNixApiClient.instance.loginApiService.confirmFacebookMemberPhoneDialVerify(
                        accountId,
                        regionCode,
                        phoneNumber,
                        verifyParams.maxRetries,
                        deviceToken,
                        "AndroidApp",
                        "Mobile",
                        verifyParams.mVersionName,
                        verifyParams.isVerifyRequired
                    )
                ).doFinally(HideLoadingAction(this))

                disposables.compositeDisposable.add(source.subscribeWith(
                    ActionObserver { code: LoginReturnCode -> handleFacebookVerifyResult(code) })
                )
            }
            LoginType.ThirdParty -> {
                // Same arguments as the Facebook call, except that verifyParams.phoneNumber takes
                // the access token's place.
                val source = SchedulerHelper.applySchedulers(
                    TorlaNixApiClient.instance.loginApiService.confirmThirdpartyMemberPhoneDialVerify(
                        accountId,
                        regionCode,
                        phoneNumber,
                        verifyParams.maxRetries,
                        verifyParams.phoneNumber,
                        "AndroidApp",
                        "Mobile",
                        verifyParams.mVersionName,
                        verifyParams.isVerifyRequired
                    )
                ).doFinally(HideLoadingAction(this))

                disposables.compositeDisposable.add(source.subscribeWith(
                    ActionObserver { code: LoginReturnCode -> handleThirdPartyVerifyResult(code) })
                )
            }
        }
    }

    /**
     * Unlisted codes leave the view unchanged apart from the hidden loading. API3073 and API3074
     * both show an info message.
     */
    private fun handleTorlaNixVerifyResult(code: LoginReturnCode) {
        when (code.ReturnCode) {
            "API3071" -> view.showProgress()
            "API3072" -> view.showAccountMessage(code.Message)
            "API3073" -> view.showInfoMessage(code.Message)
            "API3074" -> view.showInfoMessage(code.Message)
            "API3079" -> view.showErrorMessage(code.Message)
        }
    }

    /**
     * API3131 moves the view on to Facebook registration and API3133 reports a failed login. Other
     * unlisted codes are ignored.
     */
    private fun handleFacebookVerifyResult(code: LoginReturnCode) {
        when (code.ReturnCode) {
            "API3131" -> view.onLoginTypeSelected(RegisterType.FacebookRegist)
            "API3132" -> view.showAccountMessage(code.Message)
            "API3133" -> view.onLoginFailed()
            "API3134" -> view.showWarningMessage(code.Message)
            "API3139" -> view.showErrorMessage(code.Message)
        }
    }

    /**
     * Mirrors the Facebook handler, selecting ThirdParty registration on API3231.
     */
    private fun handleThirdPartyVerifyResult(code: LoginReturnCode) {
        when (code.ReturnCode) {
            "API3231" -> view.onLoginTypeSelected(RegisterType.ThirdParty)
            "API3232" -> view.showAccountMessage(code.Message)
            "API3233" -> view.onLoginFailed()
            "API3234" -> view.showWarningMessage(code.Message)
            "API3239" -> view.showErrorMessage(code.Message)
        }
    }
}
