/*
 * Presenter used by the registration and password-reset subscribers, which read its view to hide
 * loading or show messages and call onLoginSuccess on loginManager. The constructor stores its
 * arguments and then builds loginManager from the same context, request code, view and
 * disposables, so the flow reports to the view this presenter holds.
 */
package app.login.flow.presenter;

import android.content.Context;

import app.login.flow.LoginFlowContract;
import e.a.a.b.logincoupon.CouponDownloadFlow;
import app.login.view.AccountView;
import app.rx.observers.CompositeDisposableHelper;
import vip.member.PreferenceHolder;

public class LoginFlowPresenter implements LoginFlowContract {

    public Context context;
    public int requestCode;

    public String tag;


    /**
     * The subscribers cast this to AccountFragment on every non-success code, so the view passed
     * in must be an AccountFragment.
     */
    public AccountView view;

    //Model
    public CouponDownloadFlow loginManager;

    public CompositeDisposableHelper disposables;

    public LoginFlowPresenter(Context context, int requestCode, String tag, AccountView view, CompositeDisposableHelper disposables, PreferenceHolder holder) {
        this.context = context;
        this.requestCode = requestCode;
        this.tag = tag;
        this.view = view;
        this.disposables = disposables;
        this.loginManager = new CouponDownloadFlow(context, requestCode, view, disposables);
    }
}
