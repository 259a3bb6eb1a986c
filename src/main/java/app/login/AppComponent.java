package app.login;

import de.greenrobot.event.EventBus;

import app.login.config.LoginComponentFactory;

/**
 * The login component: the login settings (a LoginComponentConfig the login activity builds, with the
 * shop id as requestCode and the app version) and the member component the login
 * refreshes when it completes.
 */
public final class AppComponent {

    private static final AppComponent INSTANCE = new AppComponent();

    public LoginComponentFactory config;

    private final MemberComponent component = new MemberComponent();

    private AppComponent() {
    }

    public static AppComponent getInstance() {
        return INSTANCE;
    }

    /** The same settings as config. */
    public LoginComponentFactory getProviderHolder() {
        return config;
    }

    public MemberComponent getComponent() {
        return component;
    }

    /** Tells the app's screens that the member's data changed. */
    public static final class MemberComponent {
        public void refresh() {
            EventBus.getDefault().post("onUserLoggedIn");
        }
    }
}
