package app.core.common.context.provider;

import android.content.res.Resources;

import app.config.AppSettings;
import app.startup.AppContextHolder;

/**
 * The app's own data for views that have no other way to it: the shop it runs for and its
 * resources.
 */
public final class ApplicationProvider {
    private static final ApplicationProvider INSTANCE = new ApplicationProvider();

    public static ApplicationProvider getInstance() {
        return INSTANCE;
    }

    public AppInfo getAppInfo() {
        return new AppInfo(AppSettings.getInstance().getShopId());
    }

    public Resources getResources() {
        return AppContextHolder.getResources();
    }

    public static final class AppInfo {
        public final int shopId;

        AppInfo(int shopId) {
            this.shopId = shopId;
        }
    }
}
