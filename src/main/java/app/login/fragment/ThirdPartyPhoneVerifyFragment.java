/*
 * Collects a country code and phone number for a shop-account member and sends them, with the
 * session token from the fragment's arguments and the shop id, as a register request. On API3211
 * it moves to the verification-code step as a Register verification that carries the same token.
 * onCreate reads the token and marks the flow as a third-party login before any view exists. The
 * Next button calls requestCode, and onDestroyView clears the requests that call collects. The
 * busy indicator is shown before each request and hidden on its answer or its error.
 */
package app.login.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.retrofit.TorlaNixApiClient;

import app.login.R;
import app.login.manager.AppContextHolder;
import app.login.manager.LoadingController;
import app.login.manager.LoginState;
import app.login.model.LoginChecksumFragment;
import app.login.model.type.VerifyType;
import app.rx.observers.ApiSubscriber;
import app.rx.observers.CompositeDisposableHelper;
import app.ui.navigation.NavigationHelper;
import app.util.Helpers;
import io.reactivex.disposables.Disposable;

/**
 * The phone of a shop-account (third-party) member that is not bound yet (J49): the member enters the
 * phone, the shop sends it a code for the third-party session token, and the verification code step
 * follows as a third-party login.
 */
public class ThirdPartyPhoneVerifyFragment extends LoginBaseFragment {

    public static final String ARG_TOKEN = "com.torlanix.login.fragments.loginthirdpartyphoneverify.token";

    public String token;

    private final CompositeDisposableHelper requests = new CompositeDisposableHelper();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing arguments bundle or a missing key gives an empty token rather than null, so
        // the request always receives a string.
        token = getArguments() != null ? getArguments().getString(ARG_TOKEN, "") : "";
        // Marking here also clears LoginState's Facebook flag, so the later steps treat this flow
        // as third-party.
        LoginState.getInstance().markThirdPartyLogin();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login_thirdparty_phone_fragment, container, false);
        EditText countryCode = view.findViewById(R.id.login_thirdparty_country_code);
        EditText phone = view.findViewById(R.id.login_thirdparty_phone);
        view.findViewById(R.id.login_thirdparty_phone_next).setOnClickListener(
                v -> requestCode(countryCode.getText().toString(), 1, phone.getText().toString()));
        return view;
    }

    /** Asks for the verify code of the phone; API3211 opens the code step, other codes show the message. */
    public void requestCode(String countryCode, int countryProfileId, String cellPhone) {
        LoadingController.getInstance().show();
        // The subscription goes into requests so that leaving the view disposes a request that is
        // still running.
        Disposable disposable = (Disposable) Helpers.composeFlowable(TorlaNixApiClient.instance.loginApiService
                .createThirdpartyMemberRegisterRequest(token, countryCode, countryProfileId, cellPhone,
                        AppContextHolder.getInstance().getShopId()))
                .subscribeWith(new ApiSubscriber<ReturnCode>() {
                    @Override
                    public void onNext(ReturnCode returnCode) {
                        LoadingController.getInstance().hide();
                        // Only API3211 advances. The code step gets the phone fields,
                        // VerifyType.Register, two false flags and the token, so the verification
                        // is tied to the same third-party session.
                        if ("API3211".equals(returnCode.ReturnCode)) {
                            showFragment(LoginChecksumFragment.newInstance(countryCode, countryProfileId, cellPhone,
                                    VerifyType.Register, false, false, token));
                        } else {
                            // Any other return code shows the server's message in a confirm dialog
                            // with an empty title, and the member stays on this page.
                            NavigationHelper.showLoginConfirmDialog(activity, "", returnCode.Message,
                                    new EmptyDialogClickListener(null), null);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No onNext follows an error, so the indicator has to be hidden here as
                        // well.
                        super.onError(e);
                        LoadingController.getInstance().hide();
                    }
                });
        requests.compositeDisposable.add(disposable);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing the pending requests stops their callbacks from opening the code step or a
        // dialog after the view is gone.
        requests.compositeDisposable.clear();
    }
}
