/*
 * Runs a login from an externally supplied auth token. It records tracking events, exchanges the
 * token for a shop token, and logs in with that token. It then either starts the coupon download
 * flow or shows an error dialog. The helper observes the fragment's lifecycle, so between onStart
 * and onStop it is registered on the default EventBus and receives ContentDirectToEvent, which
 * records the finish tracking. Requests are added to the shared disposable helper and cleared in
 * onStop.
 */
package com.torlanix.module.login.helpers

import android.content.Context
import android.content.DialogInterface
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import app.analytics.EventTracker
import app.config.AppSettings
import app.rx.observers.ApiSubscriber
import app.rx.observers.CompositeDisposableHelper
import app.ui.navigation.NavigationHelper
import app.core.module.login.R
import e.a.a.b.logincoupon.CouponDownloadFlow
import app.core.module.login.manager.CouponDetailView
import app.login.manager.AppContextHolder
import app.login.manager.LoginState
import app.login.manager.LoginTracker
import app.login.model2.LoginType
import app.login.toggle.ToggleUtils

import com.torlanix.data.model.login.LoginReturnCode
import com.torlanix.data.model.login.LoginThirdPartyReturnCode
import com.torlanix.module.login.models.ContentDirectToEvent
import com.torlanix.retrofit.TorlaNixApiClient

import io.reactivex.Flowable

import de.greenrobot.event.EventBus

import helper.LoginHelper

class ThirdPartyLoginFlowHelper(
        private val fragment: Fragment,
        private val repo: ToggleUtils,
        private val compositeDisposableHelper: CompositeDisposableHelper
) : DefaultLifecycleObserver {
    /**
     * Registering in init ties onStart and onStop to the fragment's lifecycle without the fragment
     * having to forward them.
     */
    init {
        fragment.lifecycle.addObserver(this)
    }

    fun loginWithAuthToken(authToken: String, callback: () -> Unit) {
        val loginContent = AppContextHolder.getInstance()
        // The token is stored on the holder returned by getInstance before any tracking or request
        // starts.
        loginContent.authToken = authToken
        val loginTracker = LoginTracker.getInstance()
        loginTracker.trackLoginStart()
        loginTracker.trackLoginMethod()
        loginTracker.trackLoginClick(
                fragment.context?.getString(R.string.ga_event_category_ui_action),
                fragment.context?.getString(R.string.ga_event_action_btn),
                fragment.context?.getString(R.string.login_thirdparty_member_login))
        EventTracker.trackLogin(
                fragment.context?.getString(R.string.fa_login_method_shop_account),
                fragment.context?.getString(R.string.fa_login_status_start),
                null)
        // Resets the login state left by any earlier attempt before the new request chain starts.
        LoginState.getInstance().reset()
        // Two requests run in sequence: getThirdPartyToken, then loginThirdParty with the token
        // from its data. retry(1) resubscribes the whole chain once on error, so both calls can
        // repeat, and a second error reaches onError.
        compositeDisposableHelper.subscriptions.add(TorlaNixApiClient
                .getThirdPartyToken(AppSettings.instance.shopId,
                        authToken, "AndroidApp", "Mobile",
                        AppSettings.instance.versionName)
                .flatMap { loginThirdPartyReturn: LoginThirdPartyReturnCode ->
                    if ("API3241" == loginThirdPartyReturn.returnCode && loginThirdPartyReturn.data != null) {
                        // Only the return code API3241 together with non-null data leads to the
                        // second request; any other reply ends in the error dialog.
                        val token = loginThirdPartyReturn.data.token

                        TorlaNixApiClient.loginThirdParty(token,
                                AppSettings.instance.shopId,
                                "AndroidApp", "Mobile",
                                AppSettings.instance.versionName)
                    } else {
                        showErrorDialog(fragment.context, loginThirdPartyReturn.message, callback)
                        // An empty Flowable completes without emitting, so onNext is not called,
                        // and the callback runs only when the user clicks the dialog.
                        Flowable.empty<LoginReturnCode>()
                    }
                }
                .retry(1)
                .subscribeWith(object : ApiSubscriber<LoginReturnCode>() {

                    override fun onError(throwable: Throwable) {
                        LoginHelper.logError(throwable)
                        // On a stream error the callback runs directly, with no dialog shown.
                        callback()
                    }

                    override fun onNext(mLoginReturnCode: LoginReturnCode?) {

                        // For API3251 the coupon download flow starts with the same disposable
                        // helper and LoginType.ThirdParty; any other code goes to the error dialog
                        // with the reply's message.
                        if ("API3251" == mLoginReturnCode?.ReturnCode) {
                            CouponDownloadFlow(fragment.context,
                                    AppSettings.instance.shopId,
                                    null, compositeDisposableHelper).onLoginSuccess(LoginType.ThirdParty)
                        } else {
                            showErrorDialog(fragment.context, mLoginReturnCode!!.Message, callback)
                        }
                    }
                }))
    }

    /**
     * Shows a confirm dialog with an empty title; clicking it runs dialogCancelCallback and then
     * dismisses the dialog.
     */
    fun showErrorDialog(context: Context?, message: String, dialogCancelCallback: () -> Unit) {
        NavigationHelper.showLoginConfirmDialog(context, "", message, DismissCallbackListener(dialogCancelCallback), null)
    }

    // 代表 UI 流程結束
    @Suppress("unused")
    fun onEventMainThread(eventRegisterResult: ContentDirectToEvent) {
        // EventBus finds this handler by its method name and calls it on the main thread, which is
        // why the unused warning is suppressed.
        NavigationHelper.logCallerLocation(" ---> onEventMainThread: " + ThirdPartyLoginFlowHelper::class.java.name)

        // GA - record login time.
        val loginTime = LoginTracker.getInstance().loginTime
        // The elapsed login time read from LoginTracker is sent under the third-party login time
        // page label.
        LoginTracker.getInstance().trackLoginTime(
                fragment.context?.getString(R.string.ga_event_category_login_reg),
                fragment.context?.getString(R.string.ga_event_action_login_time),
                fragment.context?.getString(R.string.ga_login_thirdparty_login_time_page),
                loginTime)


        EventTracker.trackLogin(
                fragment.context?.getString(R.string.fa_login_method_shop_account),
                fragment.context?.getString(R.string.fa_login_status_finish),
                null)

        // Ends the flow by passing this helper's fragment to the coupon detail view.
        CouponDetailView.getInstance().onLoginFinished(fragment)

    }

    override fun onStart(owner: LifecycleOwner) {
        // Sticky registration also delivers the latest ContentDirectToEvent if one was posted
        // while this helper was stopped.
        EventBus.getDefault().registerSticky(this)
    }

    override fun onStop(owner: LifecycleOwner) {
        EventBus.getDefault().unregister(this)
        // Clears the requests that loginWithAuthToken and the coupon flow were given, once the
        // fragment stops.
        compositeDisposableHelper.subscriptions.clear()
    }

    private class DismissCallbackListener(private val callback: () -> Unit) : DialogInterface.OnClickListener {
        override fun onClick(dialogInterface: DialogInterface, i: Int) {
            // The callback runs before dismiss, so it executes while the dialog is still showing.
            callback()
            dialogInterface.dismiss()
        }
    }
}
