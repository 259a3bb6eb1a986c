package app.login;

import com.torlanix.module.login.models.ContentDirectToEvent;

import app.cache.CountRepository;
import de.greenrobot.event.EventBus;

/**
 * The last step of a login flow (J50): once the counts are reloaded for the member, the login screens
 * are told that the flow has finished (ContentDirectToEvent), and the login main presenter closes them.
 */
public class LoginResultEvent implements CountRepository.CountCallback {

    public final AppNavigatorImpl navigator;

    public LoginResultEvent(AppNavigatorImpl navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onSuccess() {
        EventBus.getDefault().post(new ContentDirectToEvent());
    }
}
