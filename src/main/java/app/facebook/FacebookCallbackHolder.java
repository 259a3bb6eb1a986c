package app.facebook;

/**
 * Holds the login activity's FacebookLoginHelper.
 */
public class FacebookCallbackHolder {

    public final FacebookLoginHelper helper = new FacebookLoginHelper();
}
