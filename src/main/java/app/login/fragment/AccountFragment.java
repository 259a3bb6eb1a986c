/*
 * Sets the password of a verified phone, finishing a registration or, when flowFromReset is set, a
 * password reset. onCreate reads the phone from the arguments under LoginFragment's keys and
 * builds a LoginFlowPresenter for the shop; onCreateView wires the two password fields to submit.
 * submit checks the format, then the match, shows the loading and sends one of two requests, whose
 * subscriber reports back through the presenter. Each request is held in requests until the view
 * is destroyed.
 */
package app.login.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.torlanix.base.views.custom.CustomInputTextLayout;
import com.torlanix.retrofit.TorlaNixApiClient;

import app.login.R;
import app.login.flow.presenter.LoginFlowPresenter;
import app.login.flow.presenter.RegisterSubscriber;
import app.login.flow.presenter.ResetPasswordSubscriber;
import app.login.manager.AppContextHolder;
import app.login.manager.LoadingController;
import app.login.validation.PasswordValidator;
import app.login.view.AccountView;
import app.rx.observers.CompositeDisposableHelper;
import app.util.Helpers;
import io.reactivex.disposables.Disposable;
import vip.member.PreferenceHolder;

/**
 * Sets the password of a verified phone (J46): for a new member it finishes the registration, after
 * a reset it sets the new password. The password is 6 to 20 letters or digits, typed twice.
 */
public class AccountFragment extends LoginBaseFragment implements AccountView {

    /**
     * Argument key telling whether the page follows a reset (true) or a registration (false); a
     * missing key reads as false, so the page then finishes a registration.
     */
    public static final String ARG_FLOW_FROM_RESET = "flowFromReset";

    /**
     * Filled in onCreate from the arguments; a missing string becomes empty and a missing profile
     * id 0.
     */
    public String countryCode;
    public int countryProfileId;
    public String cellPhone;
    public boolean flowFromReset;

    /**
     * Built in onCreate; the subscribers of submit's requests report their answers to it.
     */
    public LoginFlowPresenter flowPresenter;

    public CustomInputTextLayout passwordInput;
    public CustomInputTextLayout confirmInput;

    /**
     * Holds the requests in flight so onDestroyView can drop them together.
     */
    private final CompositeDisposableHelper requests = new CompositeDisposableHelper();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments an empty bundle is read, so every field takes its default.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        countryCode = args.getString(LoginFragment.ARG_COUNTRY_CODE, "");
        countryProfileId = args.getInt(LoginFragment.ARG_COUNTRY_PROFILE_ID);
        cellPhone = args.getString(LoginFragment.ARG_CELL_PHONE, "");
        flowFromReset = args.getBoolean(ARG_FLOW_FROM_RESET);
        // The presenter gets the shop id, this page's class name, the page as its view and the
        // same requests holder the page uses.
        flowPresenter = new LoginFlowPresenter(getContext(), AppContextHolder.getInstance().getShopId(),
                getClass().getSimpleName(), this, requests, new PreferenceHolder());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login_account_fragment, container, false);
        ((TextView) view.findViewById(R.id.login_account_phone)).setText(
                getString(R.string.login_phone_number_with_country_code_format, countryCode, cellPhone));
        passwordInput = view.findViewById(R.id.login_account_password);
        passwordInput.setPasswordInputType();
        confirmInput = view.findViewById(R.id.login_account_password_confirm);
        confirmInput.setPasswordInputType();
        // The click reads both fields' text at the moment of the tap.
        view.findViewById(R.id.login_account_submit).setOnClickListener(
                v -> submit(passwordInput.getText(), confirmInput.getText()));
        return view;
    }

    public void submit(String password, String confirm) {
        // Format comes first, so a bad password shows only the format message even when the two
        // entries differ.
        if (!PasswordValidator.isValidPassword(password)) {
            showErrorMessage(getString(R.string.login_password_format_error));
            return;
        }
        // The two entries must then be exactly equal.
        if (!password.equals(confirm)) {
            showErrorMessage(getString(R.string.login_password_not_match));
            return;
        }
        // submit never hides the loading itself; showErrorMessage does.
        showLoading();
        int shopId = AppContextHolder.getInstance().getShopId();
        Disposable disposable;
        // A reset sends the new password for the phone; a registration sends the same fields plus
        // an extra false flag.
        if (flowFromReset) {
            disposable = (Disposable) Helpers.composeFlowable(TorlaNixApiClient.instance.loginApiService
                    .finishTorlaNixMemberResetPassword(countryCode, countryProfileId, cellPhone, shopId, password,
                            "AndroidApp", "Mobile", appVersion()))
                    .subscribeWith(new ResetPasswordSubscriber(flowPresenter));
        } else {
            disposable = (Disposable) Helpers.composeFlowable(TorlaNixApiClient.instance.loginApiService
                    .finishTorlaNixMemberRegister(countryCode, countryProfileId, cellPhone, shopId, password,
                            "AndroidApp", "Mobile", appVersion(), Boolean.FALSE))
                    .subscribeWith(new RegisterSubscriber(flowPresenter));
        }
        // Adding the request to requests ties it to the view's lifetime.
        requests.compositeDisposable.add(disposable);
    }

    /**
     * Reads the app version from the login settings; with no settings it is the empty string.
     */
    private String appVersion() {
        app.login.config.LoginComponentFactory config = app.login.AppComponent.getInstance().config;
        return config == null ? "" : ((app.login.config.LoginComponentConfig) config).appVersion;
    }

    /** Leaves the login steps and returns to the login main screen. */
    public void backToLoginMain() {
        // Popping with a null name and INCLUSIVE removes every entry of the parent's back stack,
        // so all login steps above the main screen close.
        getParentFragmentManager().popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public void showErrorMessage(String message) {
        // Hides the loading first, so an error reported after a request does not leave it showing.
        hideLoading();
        new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void showLoading() {
        // The loading is one shared controller reached through getInstance, not owned by this
        // page.
        LoadingController.getInstance().show();
    }

    @Override
    public void hideLoading() {
        LoadingController.getInstance().hide();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // clear disposes the pending requests but keeps the holder usable, so a recreated view can
        // add new ones.
        requests.compositeDisposable.clear();
    }
}
