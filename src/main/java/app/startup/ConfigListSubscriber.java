/*
 * Receives the config list during welcome-page startup and stores it as
 * AppSettings.redirectWhitelist. On success and on failure alike, it marks configLoaded and calls
 * continueStartup, so a failed config fetch does not stop startup.
 */
package app.startup;

import com.torlanix.WelcomePageActivity;

import app.config.AppSettings;
import app.rx.observers.ApiSubscriber;

import java.util.List;

import helper.LoginHelper;

public class ConfigListSubscriber extends ApiSubscriber {

    public final WelcomePageActivity activity;

    public ConfigListSubscriber(WelcomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Throwable e) {
        LoginHelper.logError(e);
        activity.configLoaded = true;
        activity.continueStartup();
    }

    @Override
    public void onNext(Object response) {
        // Only the List cast is checked at runtime; the String element type is not.
        final List<String> configList = (List<String>) response;
        AppSettings.redirectWhitelist = configList;
        activity.configLoaded = true;
        activity.continueStartup();
    }
}
