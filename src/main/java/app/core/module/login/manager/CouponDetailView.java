package app.core.module.login.manager;

import android.app.Activity;

import androidx.fragment.app.Fragment;

/**
 * Ends a login flow that has finished (J50): the login screen hosting the fragment closes with
 * RESULT_OK, so the screen that asked for the login sees the member.
 */
public final class CouponDetailView {

    private static final CouponDetailView INSTANCE = new CouponDetailView();

    private CouponDetailView() {
    }

    public static CouponDetailView getInstance() {
        return INSTANCE;
    }

    public void onLoginFinished(Fragment fragment) {
        Activity activity = fragment.getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }
}
