/*
 * Receives the shop's static settings and, only when third-party app SSO is enabled, builds a
 * login helper from the welcome fragment's arguments and asks the fragment to launch the matching
 * activity. If no activity can handle the launch, the exception is caught and the welcome screen
 * stays as it is.
 */
package app.login.fragment;

import android.content.ActivityNotFoundException;

import app.rx.observers.ApiSubscriber;
import app.ui.route.login.facebook.FacebookLoginHelper;
import app.welcome.model.ShopStaticSetting;

public class ActivityLaunchSubscriber extends ApiSubscriber<ShopStaticSetting> {

    public final ShopWelcomeFragment fragment;

    public ActivityLaunchSubscriber(ShopWelcomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(ShopStaticSetting shopStaticSetting) {
        // The settings object must be non-null; this subscriber does not check it before use.
        if (shopStaticSetting.isThirdPartyAppSSOEnabled()) {
            try {
                FacebookLoginHelper facebookLoginHelper = new FacebookLoginHelper(fragment.getArguments());
                ShopWelcomeFragment.launchActivity(fragment, facebookLoginHelper);
            } catch (ActivityNotFoundException exception) {
                // no app can handle the launch; nothing to do
            }
        }
    }

}
