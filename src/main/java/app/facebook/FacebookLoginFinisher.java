package app.facebook;

/**
 * Runs when a Facebook login has completed: the result listener of that login is let go, so a later
 * result can't reach a screen that is gone.
 */
public class FacebookLoginFinisher implements Runnable {

    public final FacebookLoginHelper helper;

    public FacebookLoginFinisher(FacebookLoginHelper helper) {
        this.helper = helper;
    }

    @Override
    public void run() {
        helper.resultListener = null;
        helper.onComplete = null;
    }
}
