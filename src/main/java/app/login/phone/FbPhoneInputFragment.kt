/*
 * Collects a country code and phone number for an account carrying the stored Facebook access
 * token, then routes to verification. onCreate resolves the verify type and builds
 * FbPhonePresenter. onCreateView wires a CountryCodePresenter to the input view, reusing the
 * presenter's disposable cache, and attaches FbNextTipListener and, on the next button,
 * FbVerifyClickListener. The FbPhoneInputView callbacks show loading or errors, or push the
 * checksum or cell-phone verify screen. The lifecycle pairs keyboard and subscriptions: onPause
 * clears the cache and hides the keyboard, and onResume shows it again.
 */
package app.login.phone

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import app.login.AppComponent
import app.login.R
import e.a.a.b.login.checksum.button.FacebookPhoneCheckButton
import app.login.config.LoginComponentConfig
import e.a.a.b.login.country.CountryCodePresenter
import e.a.a.b.login.country.CountryCodeView
import e.a.a.b.login.country.CountryIdHolder
import e.a.a.b.login.country.PhoneInputPresenter
import e.a.a.b.login.country.PhoneInputView
import app.login.fragment.CellPhoneVerifyFragment
import app.login.fragment.LoginBaseFragment
import app.login.manager.AppContextHolder
import app.login.manager.LoadingController
import app.login.manager.LoginTracker
import app.login.model.LoginChecksumFragment
import app.login.model.type.VerifyType
import app.ui.navigation.NavigationHelper
import com.torlanix.module.login.ui.LoginAppButton
import util.encode

/**
 * Fb 登入後綁定手機號碼
 */
class FbPhoneInputFragment : LoginBaseFragment(), FbPhoneInputView {

    /**
     * Filled in onAttach from the component config's requestCode. It must be set before
     * onCreateView seeds CountryIdHolder with it.
     */
    private var countryProfileId = 0

    /**
     * Created in onCreate. onCreateView reads its cache, so touching either before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mPresenter: FbPhonePresenter

    /**
     * Assigned in onCreateView. showMessage, navigateToVerify and both listeners depend on the
     * view having been created.
     */
    lateinit var mPhoneNumberInputPresenter: PhoneInputPresenter

    lateinit var mPhoneNumberInputMvpView: PhoneInputView

    private lateinit var mPhoneNumberInput: View

    /**
     * Stays Register until onCreate replaces it with the type read from the arguments.
     */
    private var verifyType = VerifyType.Register


    companion object {
        @JvmStatic
        fun getInputPresenter(fragor: FbPhoneInputFragment): PhoneInputPresenter {
            return fragor.mPhoneNumberInputPresenter
        }

        @JvmStatic
        fun newInstance(verifyPhone: VerifyType): FbPhoneInputFragment {
            val fragment = FbPhoneInputFragment()
            val bundle = Bundle()
            bundle.putString("verifyType", verifyPhone.value)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun showLoading() {
        LoadingController.getInstance().showLoading()
    }

    override fun hideLoading() {
        LoadingController.getInstance().hideLoading()
    }

    override fun showMessage(message: String) {
        mPhoneNumberInputPresenter.showPhoneError(message)
    }

    override fun showErrorDialog(message: String) {
        // The only button dismisses the dialog; no second listener is supplied.
        NavigationHelper.showLoginConfirmDialog(activity, "", message, FbPhoneInputFragment.DismissClickListener, null)
    }

    /**
     * Reads country code, country id and phone from the input presenter and builds the arguments
     * for LoginChecksumFragment. Code and phone pass through encode before storage, and the
     * SMS-limit flag comes straight from the caller.
     */
    override fun navigateToVerify(verifyStatus: VerifyType, isSmsOutOfLimit: Boolean) {
        val countryCode: String = mPhoneNumberInputPresenter.getCountryCode()
        val countryId = mPhoneNumberInputPresenter.getCountryId()
        val cellPhone: String = mPhoneNumberInputPresenter.getPhone()
        val frg = LoginChecksumFragment()
        val bundle = Bundle()
        bundle.putString("phoneServiceVerifyType", verifyStatus.value)
        bundle.putString("loginCountryCode", encode(countryCode))
        bundle.putInt("loginCountryProfileId", countryId)
        bundle.putString("loginCellPhone", encode(cellPhone))
        bundle.putBoolean("checksumFlowFromRest", false)
        bundle.putBoolean("com.torlanix.login.fragments.issmsoutoflimit", isSmsOutOfLimit)
        bundle.putString("com.torlanix.login.fragments.token", "")
        frg.arguments = bundle
        showFragment(frg)
    }

    /** The member declined the code for this number: nothing is sent and the phone input stays. */
    fun onRegisterCancel() {
        hideLoading()
    }

    override fun showCellPhoneVerify() {
        showFragment(CellPhoneVerifyFragment.newInstance())
    }

    object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(di: DialogInterface, i: Int) {
            di.dismiss()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        LoginTracker.getInstance().trackPage(getString(R.string.ga_page_fb_input_cellphone))
    }

    override fun onAttach(context: Context) {
        // The cast throws ClassCastException if providerHolder is not a LoginComponentConfig.
        countryProfileId = (AppComponent.getInstance().providerHolder as LoginComponentConfig).requestCode

        // activity is reassigned only for a FragmentActivity context, and this happens before
        // super.onAttach runs.
        if (context is FragmentActivity)
            activity = context
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // For example, "ResetPassword" resolves to ResetPassword. A missing argument or an
        // unmatched string resolves to Unknown, which then becomes Register.
        verifyType = VerifyType.fromValue(arguments?.getString("verifyType"))
                .let { if (it == VerifyType.Unknown) VerifyType.Register else it }

        val loginMainManager = AppContextHolder.getInstance()
        // The model pairs the access token held by AppContextHolder with the resolved type.
        mPresenter = FbPhonePresenter(this,
                FbPhoneModel(loginMainManager.fbAccessToken, verifyType))

    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.login_fb_phonecheck_fragment, container, false)
        mPhoneNumberInput = view.findViewById(R.id.id_fb_login_phone_number_input)
        // One CountryCodePresenter fills mPhoneNumberInputPresenter and drives CountryCodeView. It
        // shares the presenter's cache, so clearing that cache in onPause also stops its
        // subscriptions.
        val countryCodePresenter = CountryCodePresenter(mPresenter.cache, CountryIdHolder(countryProfileId))
        mPhoneNumberInputPresenter = countryCodePresenter
        mPhoneNumberInputMvpView = CountryCodeView(countryCodePresenter, mPhoneNumberInput)
        // The view is attached before the country-change listener is set, so the tip dialog
        // listener is wired to an already attached presenter.
        mPhoneNumberInputPresenter.attach(mPhoneNumberInputMvpView)
        mPhoneNumberInputPresenter.setCountryChangeListener(FbNextTipListener(this))

        view.findViewById<LoginAppButton>(R.id.id_btn_next).apply {
            // Sets the Facebook phone-check button mode. A tap hides the keyboard and asks the
            // input presenter to validate the phone.
            setLoginAppMode(FacebookPhoneCheckButton(activity))
            setOnClickListener(FbVerifyClickListener(this@FbPhoneInputFragment))
        }
        return view
    }

    override fun onPause() {
        super.onPause()
        // Disposes the subscriptions held in the shared cache so none deliver results while the
        // fragment is paused.
        mPresenter.cache.compositeDisposable.clear()
        mPhoneNumberInputMvpView.hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        // Mirrors onPause, which hides the keyboard again.
        mPhoneNumberInputMvpView.showKeyboard()
    }


}
