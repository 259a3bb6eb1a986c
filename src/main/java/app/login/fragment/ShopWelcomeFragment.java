package app.login.fragment;

import androidx.fragment.app.Fragment;

import app.ui.route.login.facebook.FacebookLoginHelper;

/**
 * The shop's welcome page of the sign-in. When the shop signs members in through a third-party app
 * (ActivityLaunchSubscriber), it opens the login route built from its own arguments.
 */
public class ShopWelcomeFragment extends Fragment {

    public static void launchActivity(ShopWelcomeFragment fragment, FacebookLoginHelper helper) {
        fragment.startActivity(helper.createIntent(fragment.requireContext()));
    }
}
