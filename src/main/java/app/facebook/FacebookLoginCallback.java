package app.facebook;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import app.login.manager.AppContextHolder;

/**
 * Gets the Facebook SDK's login result: the access token is kept for the login flow and handed to
 * the helper's result listener; then the helper's completion runs.
 */
public class FacebookLoginCallback implements FacebookCallback<LoginResult> {

    public final FacebookLoginHelper helper;

    public FacebookLoginCallback(FacebookLoginHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onSuccess(LoginResult loginResult) {
        String token = loginResult.getAccessToken().getToken();
        AppContextHolder.getInstance().fbAccessToken = token;
        if (helper.resultListener != null) {
            helper.resultListener.onFacebookLogin(token);
        }
        complete();
    }

    @Override
    public void onCancel() {
        if (helper.resultListener != null) {
            helper.resultListener.onFacebookCancel();
        }
        complete();
    }

    @Override
    public void onError(FacebookException error) {
        onCancel();
    }

    private void complete() {
        if (helper.onComplete != null) {
            helper.onComplete.run();
        }
    }
}
