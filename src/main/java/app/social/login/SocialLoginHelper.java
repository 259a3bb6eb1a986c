package app.social.login;

import android.app.Activity;

import app.ui.navigation.NavigationHelper;
import vip.member.RegistrationSettings;

/**
 * Continues the registration of a member who has just signed up (by phone or through Facebook): when
 * the shop asks new members for their registration settings (opt-in, profile), the flagged route takes
 * the new member there.
 */
public final class SocialLoginHelper {

    private static final SocialLoginHelper INSTANCE = new SocialLoginHelper();

    public final Delegate delegate = new Delegate();

    private SocialLoginHelper() {
    }

    public static SocialLoginHelper getInstance() {
        return INSTANCE;
    }

    public static final class Delegate {

        public void startFacebookRegistration(Activity activity) {
            startRegistration(activity);
        }

        public void startTorlaNixRegistration(Activity activity) {
            startRegistration(activity);
        }

        private void startRegistration(Activity activity) {
            if (RegistrationSettings.isEnabled && NavigationHelper.hasRegistrationSetting(RegistrationSettings.registrationSetting)) {
                NavigationHelper.buildFlaggedRoute().runAction(activity);
            }
        }
    }
}
