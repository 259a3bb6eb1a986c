package app.login.manager;

import app.login.LoginFlowImpl;
import app.login.flow.LoginMethodRecorder;
import e.a.a.b.logincoupon.RegisterListener;

/**
 * State of the login flow in progress: which way the member logs in (phone, Facebook, third party),
 * whether a Facebook / third-party registration runs, and the flow's recorder and listeners.
 */
public final class LoginState {

    private static final LoginState INSTANCE = new LoginState();

    public LoginMethodRecorder methodRecorder;

    public LoginFlowImpl loginFlow;

    public RegisterListener registerListener;

    public boolean isFacebookRegister;

    public boolean isThirdPartyRegister;

    private boolean facebookLogin;

    private boolean thirdPartyLogin;

    private LoginState() {
    }

    public static LoginState getInstance() {
        return INSTANCE;
    }

    public void markFacebookLogin() {
        facebookLogin = true;
        thirdPartyLogin = false;
    }

    public void markThirdPartyLogin() {
        thirdPartyLogin = true;
        facebookLogin = false;
    }

    public boolean isFacebookLogin() {
        return facebookLogin;
    }

    public boolean isThirdPartyLogin() {
        return thirdPartyLogin;
    }

    public boolean isFacebookLoginFlow() {
        return facebookLogin;
    }

    public boolean isThirdPartyLoginFlow() {
        return thirdPartyLogin;
    }

    /** Forgets the way of login and the registrations of an earlier attempt. */
    public void clear() {
        facebookLogin = false;
        thirdPartyLogin = false;
        isFacebookRegister = false;
        isThirdPartyRegister = false;
    }

    public void reset() {
        clear();
    }
}
