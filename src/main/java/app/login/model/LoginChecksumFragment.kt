/*
 * Runs the SMS checksum step of phone verification: the user types a code, can ask for a resend,
 * and on some setups can verify by calling a service number. newInstance packs the phone data into
 * arguments, onAttach reads app config, and onCreate turns both into a VerifyConfig shared by
 * PhoneVerifyPresenter and CouponDownloadFlow. onActivityCreated binds the views and picks button
 * modes from LoginState, and the presenter then drives the screen through the LoginView overrides.
 * Two Runnable countdowns repost themselves each second to unlock the resend button and the no-SMS
 * link. Calls must follow the fragment lifecycle, since onCreate needs onAttach's config and
 * onActivityCreated needs the presenter and rootView.
 */
package app.login.model

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.login.AppComponent
import app.login.LoginRegisterImpl
import app.login.LoginStepImpl
import app.login.CouponListenerImpl
import app.login.R
import app.login.config.LoginComponentConfig
import app.login.fragment.CouponDetailView
import app.login.fragment.LoginBaseFragment
import app.login.fragment.ResetPasswordFragment
import app.login.model.countdown.CountdownTimer
import app.login.model.type.VerifyType
import app.login.model2.LoginType
import app.analytics.EventTracker
import app.ui.navigation.NavigationHelper
import com.torlanix.base.views.custom.CustomInputTextLayout
import com.torlanix.module.login.models.ContentDirectToEvent
import com.torlanix.module.login.ui.LoginChecksumButton
import com.torlanix.retrofit.TorlaNixApiClient
import app.login.manager.AppContextHolder
import app.login.manager.CouponListenerHolder
import app.login.manager.LoadingController
import app.login.manager.LoginState
import app.login.manager.LoginTracker
import e.a.a.b.login.checksum.button.DialVerifyButton
import e.a.a.b.login.checksum.button.FacebookChecksumButton
import e.a.a.b.login.checksum.button.FacebookChecksumCompletedButton
import e.a.a.b.login.checksum.button.NextStepButton
import e.a.a.b.login.checksum.button.ResendChecksumButton
import e.a.a.b.logincoupon.CouponDownloadFlow
import app.provider.AppContextProvider
import vip.member.RegistrationSettings
import app.support.rx.schedulers.SchedulerHelper
import app.util.TextViewUtils
import helper.LoginHelper
import unnamed.VerifyCodeClickListener

/**
 * Implements LoginView so the presenter can switch button states, show dialogs and replace this
 * screen; views are lateinit and exist only from onActivityCreated onward, except mVerifyBoard and
 * mBtnDialConfirm, which onLoginTypeSelected can also look up.
 */
class LoginChecksumFragment : LoginBaseFragment(), LoginView {

    private lateinit var rootView: View
    /**
     * Built in onCreate only when arguments are present; every later lifecycle method reads it, so
     * a fragment made without newInstance fails on first use.
     */
    lateinit var presenter: PhoneVerifyPresenter

    lateinit var mBtnNext: LoginChecksumButton
    private lateinit var mBtnResendVerifyCode: LoginChecksumButton
    private lateinit var mBtnDialVerify: LoginChecksumButton
    private lateinit var mBtnDialConfirm: Button
    lateinit var mEtChecksum: CustomInputTextLayout
    lateinit var mTvNoReceiveSMS: TextView
    lateinit var mVerifyBoard: View
    lateinit var mBtnDisable: Button

    private lateinit var optInLayout: LinearLayout
    private lateinit var optInCheckBox: AppCompatCheckBox

    /**
     * Stays empty until showFavoriteMessage stores the number the presenter supplies; mDialPhone
     * exposes it to the dial listener.
     */
    var servicePhoneNumber = ""
    /**
     * Read from the arguments in onCreate and forwarded to ResetPasswordFragment under the key
     * "flowFromReset" by showProgress.
     */
    private var checksumFlowFromRest = false
    /**
     * When true, onActivityCreated puts the resend button straight into its stopped state instead
     * of the normal resend state.
     */
    private var smsOutOfLimit = false
    /**
     * VerifyConfig receives this value as it stands during onCreate; the opt-in block in
     * onActivityCreated sets it later, so that later value lives only in this field.
     */
    var optInChecked = false

    private lateinit var afterLoginHelper: CouponDownloadFlow

    /**
     * Both are filled in onAttach from LoginComponentConfig and passed into VerifyConfig in
     * onCreate.
     */
    private lateinit var mVersionName: String
    private var appId = 0

    private var dialCountdownTimer = CountdownTimer(15000)
    /**
     * Shows the remaining seconds, then reposts itself one second later and decrements; with a
     * value of 3 the text reads 3, 2, 1, 0, and the run that finds -1 takes the else branch in the
     * same pass, so the text jumps to the final tip without showing -1.
     */
    private val dialCountdownTask = object : Runnable {
        @SuppressLint("StringFormatInvalid")
        override fun run() {
            mTvNoReceiveSMS.text = getString(
                    R.string.login_checksum_no_receive_tip_please_be_patient,
                    dialCountdownTimer.remainingSeconds.toString()
            )

            if (dialCountdownTimer.remainingSeconds >= 0) {
                dialCountdownTimer.postDelayed(this, 1000)
                dialCountdownTimer.remainingSeconds--
            } else {
                // Enabling the link happens only here, since onActivityCreated starts it disabled;
                // removeCallbacks drops any stray pending post of this task.
                mTvNoReceiveSMS.text = getString(R.string.login_checksum_no_receive_tip)
                mTvNoReceiveSMS.isEnabled = true
                dialCountdownTimer.reset()
                dialCountdownTimer.removeCallbacks(this)
            }
        }
    }

    var resendCountdownTimer = CountdownTimer(30000)
    /**
     * Works like the dial task, but drives the resend button text and, when done, re-enables the
     * button that startResendCountdown disabled.
     */
    private val resendCountdownTask = object : Runnable {
        @SuppressLint("StringFormatInvalid")
        override fun run() {
            mBtnResendVerifyCode.text = getString(
                    R.string.login_checksum_resent_checksum_wait,
                    resendCountdownTimer.remainingSeconds.toString()
            )
            if (resendCountdownTimer.remainingSeconds >= 0) {
                resendCountdownTimer.postDelayed(this, 1000)
                resendCountdownTimer.remainingSeconds--
            } else {
                mBtnResendVerifyCode.text = getString(R.string.login_checksum_resent_checksum)
                // This restores the normal background, which updateResendButton or
                // startResendCountdown may have replaced.
                mBtnResendVerifyCode.setBackgroundResource(R.drawable.bg_login_resend_checksum_btn)
                mBtnResendVerifyCode.isEnabled = true
                resendCountdownTimer.reset()
                resendCountdownTimer.removeCallbacks(this)
            }
        }
    }

    /** The names the verification listeners read. */
    val analyticsTracker: LoginTracker get() = LoginTracker.getInstance()
    /**
     * requireActivity throws when the fragment is not attached, so listeners may read this only
     * while it is attached.
     */
    val mActivity: FragmentActivity get() = requireActivity()
    val mDialPhone: String get() = servicePhoneNumber
    val checksumInput: CustomInputTextLayout get() = mEtChecksum
    val verifyBoard: View get() = mVerifyBoard
    val noReceiveSmsText: TextView get() = mTvNoReceiveSMS

    companion object {

        /**
         * These static forms give Java callers the same values as the properties above.
         */
        @JvmStatic
        fun getAnalyticsTracker(fragment: LoginChecksumFragment): LoginTracker = fragment.analyticsTracker

        @JvmStatic
        fun getChecksumInput(fragment: LoginChecksumFragment): CustomInputTextLayout = fragment.mEtChecksum

        @JvmStatic
        fun getPresenter(fragment: LoginChecksumFragment): PhoneVerifyPresenter = fragment.presenter

        /**
         * Country code and phone go through LoginHelper.encode before storage, and onCreate passes
         * the stored strings to VerifyConfig without decoding them; the key strings must match the
         * ones onCreate reads.
         */
        @JvmStatic
        fun newInstance(
                countryCode: String,
                phoneNumberRegionCode: Int,
                phone: String,
                verifyType: VerifyType,
                fromResetPassword: Boolean,
                isSmsOutOfLimit: Boolean,
                thirdPartyRegisterToken: String?
        ): LoginChecksumFragment {
            return LoginChecksumFragment().apply {
                arguments = Bundle().apply {
                    putString("phoneServiceVerifyType", verifyType.value)
                    putString("loginCountryCode", LoginHelper.encode(countryCode))
                    putInt("loginCountryProfileId", phoneNumberRegionCode)
                    putString("loginCellPhone", LoginHelper.encode(phone))
                    putBoolean("checksumFlowFromRest", fromResetPassword)
                    putBoolean("com.torlanix.login.fragments.issmsoutoflimit", isSmsOutOfLimit)
                    putString("com.torlanix.login.fragments.token", thirdPartyRegisterToken)
                }
            }
        }
    }

    /**
     * Replaces this screen with ResetPasswordFragment, passing the presenter's account id, region
     * code and phone number and the reset-flow flag, so the presenter must be ready when it is
     * called.
     */
    override fun showProgress() {
        val fragment: Fragment = ResetPasswordFragment().apply {
            arguments = Bundle().apply {
                putString("loginCountryCode", presenter.accountId)
                putInt("loginCountryProfileId", presenter.regionCode)
                putString("loginCellPhone", presenter.phoneNumber)
                putBoolean("flowFromReset", checksumFlowFromRest)
            }
        }
        showFragment(fragment)
    }

    /**
     * Puts the dial button into a disabled, suspended state with a white-tinted no-call icon;
     * showFavoriteMessage is what turns it back on.
     */
    override fun hideProgress() {
        mBtnDialVerify.isEnabled = false
        mBtnDialVerify.setBackgroundResource(R.color.cms_color_black_865)
        mBtnDialVerify.text = mBtnDialVerify.context.getString(R.string.login_checksum_suspend_dial_verify_service)
        mBtnDialVerify.setTextColor(mBtnDialVerify.resources.getColor(R.color.cms_color_white))
        mBtnDialVerify.setCompoundDrawablesWithIntrinsicBounds(
                TextViewUtils.tintDrawable(
                        mBtnDialVerify.resources.getDrawable(R.drawable.icon_login_uncall),
                        Color.WHITE,
                        Color.WHITE), null, null, null)
    }

    /**
     * Disables both the dial and resend buttons and shows the confirm button on the verify board.
     * view!! throws if the fragment has no view, so this may only be called while the view exists.
     */
    override fun onLoginTypeSelected(loginStatus: LoginType) {
        mBtnDialVerify.isEnabled = false
        mBtnDialVerify.setBackgroundResource(R.color.login_btn_disable)
        mBtnResendVerifyCode.isEnabled = false
        mBtnResendVerifyCode.setBackgroundResource(R.color.login_btn_disable)
        mVerifyBoard = view?.findViewById<View>(R.id.id_inc_verify_board)!!
        mBtnDialConfirm = mVerifyBoard.findViewById<View>(R.id.dial_confirm_btn) as Button
        mBtnDialConfirm.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                showLoading()
                // The choice goes by the enum constant name, so only FacebookRegist and ThirdParty
                // start the coupon download flow; any other type leaves the click at showing the
                // loading indicator.
                if (loginStatus.name == "FacebookRegist") {
                    afterLoginHelper.onLoginSuccess(LoginType.FacebookRegist)
                } else if (loginStatus.name == "ThirdParty") {
                    afterLoginHelper.onLoginSuccess(LoginType.ThirdParty)
                }
            }
        })
        mBtnDialConfirm.visibility = Button.VISIBLE
    }

    /**
     * Stores the service number for the dial listener and restores the dial button's enabled look
     * and tinted call icon that hideProgress replaced.
     */
    override fun showFavoriteMessage(servicePhoneNumber: String) {
        this.servicePhoneNumber = servicePhoneNumber
        mBtnDialVerify.isEnabled = true
        mBtnDialVerify.setBackgroundResource(R.drawable.bg_login_dial_verify_btn)
        mBtnDialVerify.setCompoundDrawablesWithIntrinsicBounds(
                TextViewUtils.tintDrawable(
                        mBtnDialVerify.resources.getDrawable(R.drawable.icon_login_call),
                        Color.parseColor("#2cc55b"),
                        Color.parseColor("#2cc55b")), null, null, null)
    }

    /**
     * Disables the button and posts the task with no delay, so the first countdown text appears at
     * once; the task re-enables the button when the count runs out.
     */
    override fun startResendCountdown() {
        mBtnResendVerifyCode.isEnabled = false
        mBtnResendVerifyCode.setBackgroundResource(R.color.login_btn_disable)
        resendCountdownTimer.post(resendCountdownTask)
    }

    /**
     * Replaces this screen with the coupon detail view; the welcome and coupon dialogs reach the
     * same screen through this method.
     */
    override fun onLoginFailed() {
        showFragment(CouponDetailView.newInstance())
    }

    /**
     * Both this and showCouponMessage dismiss a one-button dialog and then call onLoginFailed; the
     * warning and loading variants below show the same fragment directly.
     */
    override fun showWelcomeMessage(msg: String) {
        NavigationHelper.showLoginConfirmDialog(
                activity, "", msg,
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    onLoginFailed()
                },
                null)
    }

    override fun showCouponMessage(msg: String) {
        NavigationHelper.showLoginConfirmDialog(
                activity,
                "",
                msg,
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    onLoginFailed()
                },
                null)
    }

    override fun showWarningMessage(msg: String) {
        NavigationHelper.showLoginConfirmDialog(
                activity,
                "",
                msg,
                DialogInterface.OnClickListener { dialog, which ->
                    dialog.dismiss()
                    showFragment(CouponDetailView.newInstance())
                },
                null)
    }

    override fun showLoadingMessage(msg: String) {
        NavigationHelper.showLoginConfirmDialog(
                activity,
                "",
                msg,
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                    showFragment(CouponDetailView.newInstance())
                },
                null)
    }

    /**
     * The dialog opens only in onAnimationEnd, so it follows the error animation on the code field
     * instead of covering it.
     */
    override fun showAccountMessage(msg: String) {
        mEtChecksum.playErrorAnimation(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                NavigationHelper.showLoginConfirmDialog(
                        activity,
                        "",
                        msg,
                        DialogInterface.OnClickListener { dialog, _ ->
                            dialog.dismiss()
                        },
                        null
                )
            }
        })
    }

    /**
     * Same animation-then-dialog order as showAccountMessage, but with two buttons: the first only
     * closes the dialog, and retry calls presenter.confirmPhoneVerify again with the current
     * state.
     */
    override fun showErrorMessage(msg: String) {
        mEtChecksum.playErrorAnimation(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                NavigationHelper.showAlertDialog(
                        activity,
                        "",
                        msg,
                        getString(R.string.login_process_confirm),
                        DialogInterface.OnClickListener { dialog, _ ->
                            dialog.dismiss()
                        },
                        getString(R.string.login_process_retry),
                        DialogInterface.OnClickListener { dialog, which ->
                            dialog.dismiss()
                            presenter.confirmPhoneVerify()
                        },
                        null)
            }
        })
    }

    /**
     * Both loading methods go through the shared LoadingController instance rather than a view of
     * this fragment.
     */
    override fun showLoading() {
        LoadingController.getInstance().show()
    }

    override fun hideLoading() {
        LoadingController.getInstance().hide()
    }

    override fun showNotice(msg: String) {
        NavigationHelper.showLoginConfirmDialog(
                activity,
                "",
                msg,
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                },
                null)
    }

    /**
     * Moves the resend button to its stopped state, then cancels the countdown so a pending run
     * cannot later restore the normal text, background and enabled state.
     */
    override fun showInfoMessage(msg: String) {
        updateResendButton()
        resendCountdownTimer.reset()
        resendCountdownTimer.removeCallbacks(resendCountdownTask)
        NavigationHelper.showLoginConfirmDialog(
                activity,
                "",
                msg,
                DialogInterface.OnClickListener { dialog, _ ->
                    dialog.dismiss()
                },
                null)
    }

    /**
     * The label depends on whether versionTag equals "886", ignoring case. The button stays
     * enabled here, with a background tinted from the app context color, white text and the resend
     * icon.
     */
    private fun updateResendButton() {
        // setting resend button behavior
        if ("886".equals(presenter.verifyParams.versionTag, true)) {
            mBtnResendVerifyCode.setText(R.string.login_checksum_stop_resend_verify_code)
        } else {
            mBtnResendVerifyCode.setText(R.string.login_checksum_stop_resend_verify_code_for_oversea)
        }

        mBtnResendVerifyCode.isEnabled = true
        val context = AppContextProvider.getInstance().context
        val color = context.getColor(R.color.cms_color_black_865)
        val d = TextViewUtils.tintDrawable(
                resources.getDrawable(R.drawable.bg_login_resend_checksum_btn), color, color)
        mBtnResendVerifyCode.background = d
        mBtnResendVerifyCode.setTextColor(AppContextProvider.getInstance().context.getColor(R.color.cms_color_white))
        val drawable = resources.getDrawable(R.drawable.icon_login_resend)
        mBtnResendVerifyCode.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
    }

    /**
     * The order below matters: the views bound here are the ones the countdown tasks, listeners
     * and presenter callbacks later change, and presenter must already exist from onCreate to
     * format the phone number.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        LoginTracker.getInstance().trackScreen(getString(R.string.ga_page_verify_cellphone))
        rootView.findViewById<View>(R.id.id_layout_phone).findViewById<TextView>(R.id.id_tv_phone_num).text =
                getString(
                        R.string.login_phone_number_with_country_code_format,
                        presenter.accountId,
                        presenter.phoneNumber
                )
        mTvNoReceiveSMS = rootView.findViewById<View>(R.id.id_tv_no_receive_sms) as TextView
        mTvNoReceiveSMS.setOnClickListener(NotReceiveSmsClickListener(this, rootView))
        // Kept disabled until the dial countdown task ends and re-enables it.
        mTvNoReceiveSMS.isEnabled = false

        mEtChecksum = rootView.findViewById(R.id.id_et_checksum)
        mEtChecksum.setup()
        mEtChecksum.editText.addTextChangedListener(ChecksumTextWatcher(this))

        // resend verify code button
        mVerifyBoard = rootView.findViewById(R.id.id_inc_verify_board)
        mBtnResendVerifyCode = mVerifyBoard.findViewById<View>(R.id.id_btn_resend_checksum) as LoginChecksumButton
        mBtnResendVerifyCode.setLoginChecksumMode(ResendChecksumButton(activity))
        // The resend and next buttons share the VerifyCodeClickListener class and differ only in
        // the first argument, 0 here and 1 for mBtnNext.
        mBtnResendVerifyCode.setOnClickListener(VerifyCodeClickListener(0, this))
        if (smsOutOfLimit) {
            updateResendButton()
        }

        // Dial verify button
        mBtnDialVerify = mVerifyBoard.findViewById<View>(R.id.id_btn_dial_verify) as LoginChecksumButton
        val tvVerifyTip = mVerifyBoard.findViewById<TextView>(R.id.id_tv_verify_board_tip)
        // The dial button and its tip appear only when versionTag equals "886", ignoring case; in
        // the other case the button gets no mode and no click listener.
        if (!"886".equals(presenter.verifyParams.versionTag, true)) {
            mBtnDialVerify.visibility = View.GONE
            tvVerifyTip.visibility = View.GONE
        } else {
            mBtnDialVerify.visibility = View.VISIBLE
            tvVerifyTip.visibility = View.VISIBLE
            mBtnDialVerify.setLoginChecksumMode(DialVerifyButton(activity))
            mBtnDialVerify.setOnClickListener(DialClickListener(this))
        }

        // mBtnDisable is the button shown at first, while mBtnNext starts hidden further below;
        // the labels set here keep the two in step.
        mBtnDisable = rootView.findViewById<View>(R.id.id_btn_disable) as Button
        mBtnDisable.setVisibility(View.VISIBLE)
        mBtnDisable.setTextColor(Color.parseColor("#ffffff"))
        mBtnNext = rootView.findViewById<View>(R.id.id_btn_next) as LoginChecksumButton
        // Branch order decides the next-button mode: Facebook registration first, then a register
        // listener whose verifyRegister is enabled, then third-party registration; with none of
        // these mBtnNext keeps its default mode and text. The as-cast to LoginRegisterImpl throws
        // if a different listener type is registered.
        if (LoginState.getInstance().isFacebookRegister) {
            mBtnNext.setLoginChecksumMode(FacebookChecksumCompletedButton(activity))
            // Under this registration setting the disabled button reads as completed; otherwise
            // both buttons read as next step.
            if (NavigationHelper.isOptInWithoutProfile(RegistrationSettings.registrationSetting)) {
                mBtnDisable.setText(getString(R.string.login_checksum_completed))
            } else {
                mBtnNext.setText(getString(R.string.login_checksum_nextstep))
                mBtnDisable.setText(getString(R.string.login_checksum_nextstep))
            }
        } else if (LoginState.getInstance().registerListener != null && (LoginState.getInstance().registerListener as LoginRegisterImpl).host.verifyRegister.isEnabled) {
            mBtnNext.setLoginChecksumMode(NextStepButton(activity))
            mBtnDisable.setText(getString(R.string.login_checksum_nextstep))
        } else if (LoginState.getInstance().isThirdPartyRegister) {
            mBtnNext.setLoginChecksumMode(FacebookChecksumButton(activity))
            if (NavigationHelper.isOptInWithoutProfile(RegistrationSettings.registrationSetting)) {
                mBtnDisable.setText(getString(R.string.login_checksum_completed))
            } else {
                mBtnNext.setText(getString(R.string.login_checksum_nextstep))
                mBtnDisable.setText(getString(R.string.login_checksum_nextstep))
            }
        }
        mBtnNext.visibility = Button.GONE
        mBtnNext.setOnClickListener(VerifyCodeClickListener(1, this))

        // optInLayout and optInCheckBox are bound only under this setting and stay uninitialized
        // otherwise, so other code must not touch them unless the same check passes.
        if (NavigationHelper.isOptInWithoutProfile(RegistrationSettings.registrationSetting)) {
            optInLayout = rootView.findViewById<View>(R.id.opt_in_layout) as LinearLayout
            optInCheckBox = optInLayout.findViewById<View>(R.id.opt_in_checkbox) as AppCompatCheckBox
            optInCheckBox.setOnCheckedChangeListener(OptInCheckedListener(this))
            optInCheckBox.text = getString(R.string.memberzone_setting_registration_opt_in_checkbox_text)
            CompoundButtonCompat.setButtonTintList(optInCheckBox, ColorStateList.valueOf(
                    ContextCompat.getColor(rootView.context, R.color.dark_sky_blue)
            ))
            val optInEnableDefault = NavigationHelper.isOptInDefaultEnabled(RegistrationSettings.registrationSetting)
            // The default check state is applied and the layout shown only for Facebook or
            // third-party registration; otherwise the layout keeps its layout-file visibility and
            // optInChecked stays false.
            if (LoginState.getInstance().isFacebookRegister
                    || LoginState.getInstance().isThirdPartyRegister) {
                optInCheckBox.isChecked = optInEnableDefault
                optInChecked = optInEnableDefault
                optInLayout.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Reads config before super.onAttach so appId and mVersionName are set before onCreate builds
     * VerifyConfig; the as-cast throws if the provider holder is not a LoginComponentConfig.
     */
    override fun onAttach(context: Context) {
        val config = AppComponent.getInstance().providerHolder as LoginComponentConfig
        appId = config.requestCode
        mVersionName = config.appVersion
        if (context is FragmentActivity) {
            activity = context
        }
        super.onAttach(context)
    }

    /**
     * Without arguments nothing below builds presenter, and the saved-state restore in this method
     * then throws on the lateinit field.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            checksumFlowFromRest = args.getBoolean("checksumFlowFromRest")
            smsOutOfLimit = args.getBoolean("com.torlanix.login.fragments.issmsoutoflimit")
            val server = VerifyType.fromValue(args.getString("phoneServiceVerifyType"))
            // The client verify type differs from the server one only for CellPhoneVerify, which
            // becomes Register; every other value is used for both.
            val client = if (server == VerifyType.CellPhoneVerify) VerifyType.Register else server

            // Missing strings fall back to empty strings, while a missing region code reads as 0
            // through getInt.
            val verifyConfig = VerifyConfig(
                    appId,
                    mVersionName,
                    args.getString("loginCountryCode") ?: "",
                    args.getInt("loginCountryProfileId"),
                    args.getString("loginCellPhone") ?: "",
                    args.getString("com.torlanix.login.fragments.token") ?: "",
                    client,
                    server,
                    optInChecked
            )
            // The flow and the presenter share the same mCompositeDisposableHelper, and the
            // presenter also gets the flow so it can continue into coupon download after
            // verification.
            afterLoginHelper = CouponDownloadFlow(
                    activity,
                    verifyConfig.maxRetries,
                    this,
                    mCompositeDisposableHelper
            )
            presenter = PhoneVerifyPresenter(
                    this,
                    mCompositeDisposableHelper,
                    verifyConfig,
                    afterLoginHelper
            )
        }
        if (savedInstanceState != null) {
            // Restores the flag saved in onSaveInstanceState, so onResume can still confirm after
            // the activity was recreated while the user was calling.
            presenter.dialed = savedInstanceState.getBoolean("calledPhoneForVerifyNumber", false)
        }
        // The dial countdown starts here, before onActivityCreated; its task writes to
        // mTvNoReceiveSMS on each run.
        this.dialCountdownTimer.post(dialCountdownTask)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = inflater.inflate(R.layout.login_checksum_fragment, container, false)
        return rootView
    }

    /**
     * Cancels both countdown tasks so neither writes to views after this point, then hides the
     * keyboard opened for the code field.
     */
    override fun onDestroy() {
        super.onDestroy()
        resendCountdownTimer.removeCallbacks(resendCountdownTask)
        dialCountdownTimer.removeCallbacks(dialCountdownTask)
        NavigationHelper.hideKeyboard(this.activity, mEtChecksum)
    }

    /**
     * Computes whole seconds since the login step started and reports registration time only for
     * Facebook or third-party registration, then registers this fragment on the coupon listener's
     * event bus when one is set.
     */
    fun onEventMainThread(event: ContentDirectToEvent?) {
        val listener = LoginTracker.getInstance().providerHolder as LoginStepImpl?
        // seconds since the login flow started
        val elapsedTime = if (listener != null) {
            (System.currentTimeMillis() - listener.host.startTime) / 1000L
        } else {
            0L
        }
        if (LoginState.getInstance().isFacebookRegister) {
            LoginTracker.getInstance().trackRegisterTime(
                getString(R.string.ga_event_category_login_reg), getString(R.string.ga_event_action_register_time),
                getString(R.string.ga_login_FB_register_time_page), elapsedTime
            )
            EventTracker.trackSignUp(getString(R.string.fa_login_method_facebook),
                getString(R.string.fa_login_status_finish),
                elapsedTime
            )
        } else if (LoginState.getInstance().isThirdPartyRegister) {
            LoginTracker.getInstance().trackRegisterTime(
                getString(R.string.ga_event_category_login_reg),
                getString(R.string.ga_event_action_register_time),
                getString(R.string.ga_login_thirdparty_register_time_page), elapsedTime
            )
            EventTracker.trackSignUp(getString(R.string.fa_login_method_shop_account),
                getString(R.string.fa_login_status_finish),
                elapsedTime
            )
        }
        val listener2 = CouponListenerHolder.getInstance().couponListener as CouponListenerImpl?
        listener2?.let {
            it.host.eventBus.register(this)
        }
    }

    override fun onPause() {
        super.onPause()
        mEtChecksum.pause()
    }

    /**
     * Each resume asks the server for the dial-verify status of the current verify type; doFinally
     * hides the loading indicator whether the call succeeds, fails or is disposed.
     */
    override fun onResume() {
        super.onResume()
        mEtChecksum.resume()

        presenter.view.showLoading()
        presenter.disposables.compositeDisposable.add(
                SchedulerHelper.applySchedulers(TorlaNixApiClient.getPhoneDialVerifyStatus(presenter.verifyParams.verifyType.value))
                        .doFinally(HideLoadingAction(presenter))
                        .subscribeWith(
                                LoginHelper.wrapObserver(VerifyCodeResultHandler(presenter))
                        )
        )
        // The flag is cleared before confirming so a later resume does not confirm the same call
        // twice.
        if (presenter.dialed) {
            presenter.dialed = false
            presenter.confirmPhoneVerify()
        }
    }

    /**
     * Saves only the dialed flag; everything else is rebuilt from the arguments in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("calledPhoneForVerifyNumber", presenter.dialed)
    }

    /**
     * Registration with AppContextHolder is kept to the started state; onStop undoes it, so the
     * two must stay paired.
     */
    override fun onStart() {
        super.onStart()
        AppContextHolder.getInstance().register(this)
    }

    override fun onStop() {
        super.onStop()
        AppContextHolder.getInstance().unregister(this)
    }
}
