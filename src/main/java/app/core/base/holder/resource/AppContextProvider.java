package app.core.base.holder.resource;

import app.startup.core.resource.provider.ResourceProvider;

/**
 * Holds the provider of the app's resources, logo and version for the modules.
 */
public final class AppContextProvider {
    private static final AppContextProvider INSTANCE = new AppContextProvider();

    public ResourceProvider provider;

    public static AppContextProvider getInstance() {
        return INSTANCE;
    }
}
