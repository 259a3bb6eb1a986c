package app.startup.core.resource.provider;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import app.startup.model.AppInfo;

/**
 * Gives modules the app's resources, logo, name and version without a reference to NyApp.
 */
public interface ResourceProvider {
    Resources getResources();

    Drawable getLogo();

    AppInfo getAppInfo();

    Context getContext();

    String getAppName();
}
