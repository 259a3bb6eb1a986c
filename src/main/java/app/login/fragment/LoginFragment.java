/*
 * Logs a registered phone in with its password, and starts the password reset for it. onCreate
 * reads the phone from the arguments, derives the shown account and builds a PhoneVerifyPresenter;
 * onCreateView wires the password field, the login button and the forgot link. login sends the
 * phone and password, and PasswordLoginSubscriber hands the answer to the presenter;
 * openResetPassword asks for a reset code and opens the reset flow's verification step when the
 * code is sent. Both requests are held in requests and dropped with the view, and the dialog
 * listeners act on passwordInput.
 */
package app.login.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.torlanix.base.views.custom.CustomInputTextLayout;
import com.torlanix.data.model.login.LoginReturnCode;
import com.torlanix.data.model.login.LoginTorlaNixMember;
import com.torlanix.retrofit.TorlaNixApiClient;

import java.util.concurrent.Executor;

import app.login.R;
import app.login.flow.LoginPresenter;
import app.login.flow.presenter.PasswordLoginSubscriber;
import app.login.flow.presenter.PhoneVerifyPresenter;
import app.login.forgot.ResetPasswordFragmentFactory;
import app.login.manager.AppContextHolder;
import app.login.manager.LoadingController;
import app.login.view.LoginView;
import app.rx.observers.ApiSubscriber;
import app.rx.observers.CompositeDisposableHelper;
import app.util.Helpers;
import io.reactivex.disposables.Disposable;

/**
 * The password page of a registered phone (J46): the member enters the password and logs in; a wrong
 * password shows the server's message, and the fifth wrong one offers to reset the password.
 */
public class LoginFragment extends LoginBaseFragment implements LoginView {

    /**
     * Argument keys shared with AccountFragment, which reads the same phone under them.
     */
    public static final String ARG_COUNTRY_CODE = "loginCountryCode";
    public static final String ARG_COUNTRY_PROFILE_ID = "loginCountryProfileId";
    public static final String ARG_CELL_PHONE = "loginCellPhone";

    /**
     * Made as a PhoneVerifyPresenter in onCreate; login casts it back to that type.
     */
    public LoginPresenter presenter;

    /** Wrong passwords entered on this page. */
    public int loginFailCount;

    /** The phone's country code as shown ("+886"). */
    public String account;

    /**
     * The country code without a plus, as sent to the server.
     */
    public String countryCode;

    public String cellPhone;

    /** The country profile id of the phone. */
    public int accountType;

    /** Runs the page's messages on the main thread. */
    public final Executor taskExecutor = new Executor() {
        // The handler is bound to the main looper when the fragment is constructed, so tasks run
        // on the UI thread whichever thread calls execute.
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // post only queues the task; execute returns before it runs.
            handler.post(command);
        }
    };

    /**
     * Set in onCreateView and null before it, which is why the dialog listeners check it.
     */
    public CustomInputTextLayout passwordInput;

    /**
     * Holds the requests in flight so onDestroyView can drop them together.
     */
    private final CompositeDisposableHelper requests = new CompositeDisposableHelper();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments an empty bundle is read, so every field takes its default.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        countryCode = args.getString(ARG_COUNTRY_CODE, "");
        // The phone's profile id is kept as accountType; a missing one is 0.
        accountType = args.getInt(ARG_COUNTRY_PROFILE_ID);
        cellPhone = args.getString(ARG_CELL_PHONE, "");
        // The shown account is the code with a plus: "886" becomes "+886", and with no code it is
        // just "+".
        account = "+" + countryCode;
        // The presenter gets the shop id, this page as its view and the same requests holder the
        // page uses.
        presenter = new PhoneVerifyPresenter(getContext(), AppContextHolder.getInstance().getShopId(), this, requests);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login_password_fragment, container, false);
        ((TextView) view.findViewById(R.id.login_password_phone)).setText(
                getString(R.string.login_phone_number_with_country_code_format, countryCode, cellPhone));
        passwordInput = view.findViewById(R.id.login_password_input);
        passwordInput.setPasswordInputType();
        // Besides masking the text, the field offers a toggle to show the password.
        passwordInput.showPasswordToggle();
        Button loginButton = view.findViewById(R.id.login_password_login_btn);
        loginButton.setOnClickListener(v -> login(passwordInput.getText()));
        // The forgot link skips the login and asks for a reset code straight away.
        view.findViewById(R.id.login_password_forget).setOnClickListener(v -> openResetPassword());
        return view;
    }

    /** Logs in with the phone and the password; PasswordLoginSubscriber routes the answer. */
    public void login(String password) {
        // Only the empty case is caught here; any other text goes to the server as it is.
        if (password.isEmpty()) {
            showErrorMessage(getString(R.string.login_password_empty));
            return;
        }
        showLoading();
        // The request carries the code, profile id, phone, password and shop id, in that order.
        LoginTorlaNixMember member = new LoginTorlaNixMember(countryCode, accountType, cellPhone, password,
                AppContextHolder.getInstance().getShopId());
        Disposable disposable = (Disposable) Helpers.composeFlowable(
                TorlaNixApiClient.instance.loginApiService.loginTorlaNixMember(member))
                .subscribeWith(new PasswordLoginSubscriber((PhoneVerifyPresenter) presenter));
        requests.compositeDisposable.add(disposable);
    }

    /** The dial-verify status of the reset: the reset flow opens with the verification code step. */
    public void showPhoneVerifyResult(boolean dialAvailable, String servicePhone, boolean hasPhone, boolean phoneVerified) {
        // All four arguments are ignored: whatever the dial status, a reset code is requested
        // again.
        openResetPassword();
    }

    /**
     * Asks the shop to send the phone a reset code: API3051 sent and API3053 (SMS limit reached, the
     * phone-call verify remains) open the reset flow's verification step; API3052 and API3059 show
     * the message.
     */
    public void openResetPassword() {
        // Every path of the answer below hides this loading.
        showLoading();
        Disposable disposable = (Disposable) Helpers.composeFlowable(TorlaNixApiClient.instance.loginApiService
                .createTorlaNixMemberResetPasswordRequest(countryCode, accountType, cellPhone,
                        AppContextHolder.getInstance().getShopId()))
                .subscribeWith(new ApiSubscriber<LoginReturnCode>() {
                    @Override
                    public void onNext(LoginReturnCode returnCode) {
                        hideLoading();
                        // Any code other than the four listed leaves the page as it was, with only
                        // the loading hidden.
                        if ("API3051".equals(returnCode.ReturnCode) || "API3053".equals(returnCode.ReturnCode)) {
                            // The verification step gets the phone's code, profile id and number;
                            // account is passed too, but the factory does not use it.
                            showFragment(ResetPasswordFragmentFactory.create(account, countryCode, cellPhone, accountType));
                        } else if ("API3052".equals(returnCode.ReturnCode) || "API3059".equals(returnCode.ReturnCode)) {
                            // The server's message is shown as it came.
                            showErrorMessage(returnCode.Message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's error handling runs first, then the loading is
                        // hidden.
                        super.onError(e);
                        hideLoading();
                    }
                });
        requests.compositeDisposable.add(disposable);
    }

    public void showErrorMessage(String message) {
        // Unlike AccountFragment's, this does not hide the loading; openResetPassword hides it
        // before calling here.
        new AlertDialog.Builder(requireContext())
                .setMessage(message)
                .setPositiveButton(R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    @Override
    public void showLoading() {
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

    /** Closes the message of a login the server refused (API3099); the member may try again. */
    public static class ForgetPasswordDialogListener implements DialogInterface.OnClickListener {

        public final LoginFragment fragment;

        public ForgetPasswordDialogListener(LoginFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            // The field is emptied only once the view was created; before onCreateView it is null.
            if (fragment.passwordInput != null) {
                fragment.passwordInput.setText("");
            }
        }
    }
}
