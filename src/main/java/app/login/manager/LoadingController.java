/*
 * A singleton that remembers whether the login busy indicator should be visible and mirrors that
 * onto a progress wheel once an activity has attached one. show and hide work with or without an
 * attached view: the flag is kept so that attach can apply it later. detach drops the view and the
 * flag. showLoading and hideLoading only forward to show and hide.
 */
package app.login.manager;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The busy indicator of the login screens: a progress wheel over the login activity, shown while a
 * login request runs.
 */
public final class LoadingController {

    private static final LoadingController INSTANCE = new LoadingController();

    private View indicator;

    private boolean showing;

    private LoadingController() {
    }

    public static LoadingController getInstance() {
        return INSTANCE;
    }

    /** The login activity puts the indicator over its content. */
    public void attach(Activity activity) {
        ProgressBar progressBar = new ProgressBar(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        activity.addContentView(progressBar, params);
        indicator = progressBar;
        // Applying the saved flag makes a show() that was called before attach appear at once.
        indicator.setVisibility(showing ? View.VISIBLE : View.GONE);
    }

    public void detach() {
        indicator = null;
        // Resetting the flag means the next attach starts with the indicator hidden.
        showing = false;
    }

    public void show() {
        showing = true;
        if (indicator != null) {
            indicator.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        showing = false;
        if (indicator != null) {
            indicator.setVisibility(View.GONE);
        }
    }

    public void showLoading() {
        show();
    }

    public void hideLoading() {
        hide();
    }

    public boolean isShowing() {
        return showing;
    }
}
