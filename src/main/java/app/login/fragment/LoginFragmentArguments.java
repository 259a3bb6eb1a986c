package app.login.fragment;

import app.cache.CacheStoreFactory;
import app.provider.ListenerProvider;

/**
 * The part of the login settings a login step takes over (LoginComponentConfig.applyTo).
 */
public class LoginFragmentArguments {

    public Integer requestCode;

    public String appVersion;

    public ListenerProvider listener;

    public CacheStoreFactory cacheStoreFactory;
}
