package app.facebook;

import com.facebook.CallbackManager;

import java.util.Arrays;
import java.util.List;

import app.login.presenter.FacebookResultListener;

/**
 * The Facebook login of the login screen (J48): the SDK's callback manager, the listener that gets
 * the Facebook access token, and what runs once the login has completed.
 */
public class FacebookLoginHelper {

    public static final List<String> permissions = Arrays.asList("public_profile", "email");

    public final CallbackManager callbackManager = CallbackManager.Factory.create();

    public FacebookResultListener resultListener;

    public Runnable onComplete;
}
