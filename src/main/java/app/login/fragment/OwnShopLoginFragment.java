/*
 * Login screen for an own-shop account. The login button sends the typed account and password,
 * plus the token from the app context holder, to the API's third-party member register status
 * call. The reply picks the next step by code: API3201 starts the login flow with the third-party
 * type, API3202 opens a phone verification screen with a token from the reply, API3203 shows a
 * wrong account or password alert, and API3209 shows a confirmation message. The request code is
 * read from the global login config at attach time and is given to the login flow. Scrolling hides
 * the keyboard for both fields, and the forgot-password link only shows an alert.
 */
package app.login.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.torlanix.base.views.custom.CustomInputTextLayout;
import com.torlanix.data.model.login.LoginThirdPartyReturnCode;
import com.torlanix.module.login.ui.LoginScrollView;
import com.torlanix.retrofit.TorlaNixApiClient;

import app.login.AppComponent;
import app.login.R;
import app.login.config.LoginComponentConfig;
import e.a.a.b.logincoupon.CouponDownloadFlow;
import app.login.model2.LoginType;
import app.login.manager.AppContextHolder;
import app.login.manager.LoadingController;
import app.login.manager.LoginState;
import app.rx.observers.ApiSubscriber;
import app.startup.SearchStrings;
import app.ui.navigation.NavigationHelper;

import io.reactivex.disposables.Disposable;

public class OwnShopLoginFragment extends LoginBaseFragment {
    public CustomInputTextLayout accountInput;
    public CustomInputTextLayout passwordInput;
    public Button loginButton;
    public LoginScrollView scrollView;

    public int requestCode;

    @Override
    public void onAttach(Activity activity) {
        // Read before super so it is set as soon as attach runs; the global config must be a
        // LoginComponentConfig with a non-null requestCode, or the cast or unboxing throws.
        requestCode = ((LoginComponentConfig) AppComponent.getInstance().config).requestCode;
        super.onAttach(activity);
    }

    @Override
    public void onAttach(Context context) {
        // Same read for the Context callback, so the field is set whichever overload the platform
        // calls.
        requestCode = ((LoginComponentConfig) AppComponent.getInstance().config).requestCode;
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View vr = inflater.inflate(R.layout.login_shopown_fragment, container, false);
        this.accountInput = (CustomInputTextLayout) vr.findViewById(R.id.login_ownshop_account);
        this.passwordInput = (CustomInputTextLayout) vr.findViewById(R.id.login_ownshop_password);
        passwordInput.setPasswordInputType();
        passwordInput.showPasswordToggle();
        this.loginButton = (Button) vr.findViewById(R.id.login_ownshop_loginbtn);
        scrollView = (LoginScrollView) vr.findViewById(R.id.login_ownshop_scrollview);
        // Every scroll change hides the keyboard for both inputs, using the activity the base
        // class stored at attach.
        scrollView.setOnScrollListener(new LoginScrollView.OnScrollListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                NavigationHelper.hideKeyboard(activity, accountInput);
                NavigationHelper.hideKeyboard(activity, passwordInput);
            }
        });
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Loading is shown and the shared login state is cleared before the request, so
                // state from an earlier attempt is reset first.
                LoadingController.getInstance().show();
                LoginState.getInstance().clear();
                Disposable d = TorlaNixApiClient
                        .getThirdpartyMemberRegisterStatus(
                        accountInput.getText(),
                        passwordInput.getText(),
                        AppContextHolder.getInstance().getToken())
                        .subscribeWith(new ApiSubscriber<LoginThirdPartyReturnCode>() {
                    @Override
                    public void onNext(LoginThirdPartyReturnCode loginThirdPartyReturnCode) {
                        // Hidden for every reply before the code is checked; a failure that never
                        // reaches onNext does not run this line.
                        LoadingController.getInstance().hide();
                        if ("API3201".equals(loginThirdPartyReturnCode.getReturnCode())) {
                            // A new flow is built on each success, using the request code read at
                            // attach; its loading view is a ThirdPartyRegisterCallback wrapping
                            // this subscriber, and the composite helper is the fragment's
                            // inherited one.
                            CouponDownloadFlow helper = new CouponDownloadFlow(getActivity(), requestCode, new ThirdPartyRegisterCallback(this), mCompositeDisposableHelper);
                            helper.onLoginSuccess(LoginType.ThirdParty);

                        } else if ("API3202".equals(loginThirdPartyReturnCode.getReturnCode())) {
                            // getData() must be non-null for this code; the token goes to the next
                            // screen under a fixed bundle key, which the verify fragment has to
                            // read with the same string.
                            String token = loginThirdPartyReturnCode.getData().getToken();
                            Fragment fragment = new ThirdPartyPhoneVerifyFragment();
                            Bundle bundle = new Bundle();
                            bundle.putString("com.torlanix.login.fragments.loginthirdpartyphoneverify.token", token);
                            fragment.setArguments(bundle);
                            showFragment(fragment);

                        } else if ("API3203".equals(loginThirdPartyReturnCode.getReturnCode())) {
                            // The OK button gets a listener that takes no action, and the cancel
                            // label gets no listener.
                            NavigationHelper.showAlertDialog(getActivity(), "", getString(R.string.login_thirdparty_account_password_err), getActivity().getString(SearchStrings.ok), new EmptyDialogClickListener(this), getActivity().getString(SearchStrings.cancel), null, null);

                        } else if ("API3209".equals(loginThirdPartyReturnCode.getReturnCode())) {
                            // The confirm listener is built around this subscriber rather than the
                            // fragment.
                            NavigationHelper.showConfirmMessage(getActivity(), loginThirdPartyReturnCode.getMessage(), new ShowConfirmMessageListener(this));
                        }
                    }
                });
                // Added to the fragment's composite so the request is disposed together with its
                // other subscriptions.
                mCompositeDisposableHelper.compositeDisposable.add(d);
            }

        });

        vr.findViewById(R.id.id_login_ownshop_forgetpassword).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The OK listener takes no action and no second-button listener is given, so this
                // alert only informs the user.
                NavigationHelper.showAlertDialog(getActivity(), "", getString(R.string.login_thirdparty_forget_password), getString(SearchStrings.ok), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }, "", null, null);
            }
        });
        return vr;
    }


}
