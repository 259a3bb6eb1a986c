package app.startup;

import android.content.Context;
import android.content.res.Resources;

/**
 * The application's context and resources, for code outside a screen (the coupon rows' spacing,
 * the store coupon detail's texts).
 */
public final class TorlaNixApp {

    private TorlaNixApp() {
    }

    public static Context getAppContext() {
        return AppContextHolder.context;
    }

    public static Resources getAppResources() {
        return AppContextHolder.context.getResources();
    }
}
