package app.startup;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import app.core.base.provider.ProviderRegistry;
import app.core.server.ServerConfig;
import app.core.state.AppStateFactory;
import app.cms.page.CmsContext2;
import app.startup.model.AppInfo;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * The app-scoped container: NyApp creates it in attachBaseContext and fills its clients and
 * callbacks in onCreate. The static fields give the rest of the app the application and its
 * context.
 */
public class AppContextHolder {

    public static AppContextHolder instance;
    public static Application application;
    /** The application's context. */
    public static Context context;
    /** The unwrapped base context NyApp receives in attachBaseContext. */
    public static Context appContext;
    /** The activity last started (set by ActivityStackCallbacks). */
    public static Activity currentActivity;

    /** Whether the main screen may pop up the coupon promotions (on unless the app turns it off). */
    public static Boolean flag = Boolean.TRUE;

    /** The app's member header (login state); the trackers and the coupon module read it. */
    public static final ThemeConfig themeConfig = new ThemeConfig();

    public ProviderRegistry providerRegistry;
    public ServerConfig serverConfig;
    public OkHttpClient okHttpClient;
    public OkHttpClient loginOkHttpClient;
    public AppStateFactory.AppState appState;
    public GcmTokenRegistrationCallbacks gcmTokenCallbacks;
    public Object activityStackCallbacks;
    public CmsContext2 cmsContext;
    public AppInfo appInfo;
    /** The cookie header the CookieInterceptor sends; empty until one is stored. */
    public String cookie = "";

    public AppContextHolder(Application app) {
        instance = this;
        application = app;
        context = app;
        appInfo = new AppInfo(app);
    }

    /** The member's sign-in state (helper.LoginHelper). */
    public MemberManager getMemberManager() {
        return new MemberManager();
    }

    public static final class MemberManager {
        public boolean isLogin() {
            return helper.LoginHelper.isLogin();
        }

        public void logout() {
            if (themeConfig.header != null) {
                themeConfig.header.logout();
            }
            helper.LoginHelper.logout();
        }
    }

    public static AppContextHolder getInstance() {
        return instance;
    }

    public static Context get() {
        return context;
    }

    public static Context getContext() {
        return context;
    }

    public static Context getAppContext() {
        return appContext != null ? appContext : context;
    }

    public static Resources getResources() {
        return context.getResources();
    }

    public static Resources getAppResources() {
        return context.getResources();
    }

    public int getShopId() {
        return app.config.AppSettings.INSTANCE.getShopId();
    }

    /** Application interceptor hook: requests go on unchanged. */
    public static Response interceptRequest(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }

    /** Application interceptor hook on the answers: they go on unchanged (the cookie is stored by the register flow). */
    public static Response interceptResponse(Interceptor.Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }

    /** The settings the app stored; the forced-logout check compares the app's version with their version. */
    public static final SettingsProvider settingsProvider = new SettingsProvider();

    public static final class SettingsProvider {
        public SettingsProvider getSettings() {
            return this;
        }

        /** The version the member last signed in at or was signed out at by a forced logout ("0" when none). */
        public String getVersionName() {
            app.header.HeaderComponent header = themeConfig.getHeader();
            return header != null ? header.getLastLoginVersion() : "0";
        }
    }

    /** Holds the member header the login code sets (null until it does: then no member is signed in). */
    public static final class ThemeConfig {
        public app.header.HeaderComponent header;

        public app.header.HeaderComponent getHeader() {
            return header;
        }
    }

    /** The app's page classes (the login page) for code that opens them by role. */
    public static final app.main.action.AppFactory appFactory = new app.main.action.AppFactory();

    private app.data.shoppingcart.ShoppingCartDataManager shoppingCartDataManager;

    /** The member's cart as the app keeps it (the preferences-backed store), made on first use. */
    public app.data.shoppingcart.ShoppingCartDataManager getShoppingCartDataManager() {
        if (shoppingCartDataManager == null) {
            shoppingCartDataManager = new app.cart.v4.ShoppingCartV4Store();
        }
        return shoppingCartDataManager;
    }
}
