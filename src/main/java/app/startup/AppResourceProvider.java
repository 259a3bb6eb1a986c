/*
 * Serves the ResourceProvider interface from the static fields of AppContextHolder, reading them
 * on every call. It returns resources, context, logo, app info and a fixed app name.
 */
package app.startup;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import app.startup.core.resource.provider.ResourceProvider;
import app.startup.model.AppInfo;

public class AppResourceProvider implements ResourceProvider {

    public AppResourceProvider(AppContextHolder contextHolder) {
    }

    @Override
    public Resources getResources() {
        return AppContextHolder.context.getResources();
    }

    @Override
    public Drawable getLogo() {
        // The logo comes from the application's resources rather than AppContextHolder.context, so
        // both statics must be set before this call.
        return AppContextHolder.application.getResources().getDrawable(Drawables.logo_nav);
    }

    @Override
    public AppInfo getAppInfo() {
        return AppContextHolder.instance.appInfo;
    }

    @Override
    public Context getContext() {
        return AppContextHolder.context;
    }

    @Override
    public String getAppName() {
        return "ExampleShop";
    }
}
