package app.login.fragment;

import androidx.fragment.app.Fragment;

/**
 * Where a verification that can't go on leads: the login starts again from the login main screen.
 */
public final class CouponDetailView {

    private CouponDetailView() {
    }

    public static Fragment newInstance() {
        return new LoginMainFragment();
    }
}
