/*
 * Holds the settings of a login component in public final fields, filled once from a Builder whose
 * setters each store one value and return the builder for chaining. build() passes every builder
 * field to the constructor, so a setter that was never called leaves its field null, and that null
 * is carried into the config. Callers receive the config as LoginComponentFactory and must cast it
 * back to read fields, as OwnShopLoginFragment does for requestCode. applyTo then copies a subset
 * of the values into fragment arguments.
 */
package app.login.config;

import android.content.Context;

import app.cache.CacheStoreFactory;
import app.login.config.params.LoginComponentParams;
import app.login.fragment.LoginFragmentArguments;
import app.provider.AnalyticsProvider;
import app.provider.DomainTypeProvider;
import app.provider.ListenerProvider;
import app.provider.NavigatorProvider;
import app.tracking.Tracker;
import app.header.HeaderComponent;

/**
 * Fields cannot be reassigned after construction, but the objects they point to are shared with
 * the builder's caller, not copied.
 */
public final class LoginComponentConfig implements LoginComponentFactory {

    /**
     * Boxed, so it can be null; OwnShopLoginFragment unboxes it into an int at attach time, so it
     * must be set before that fragment attaches.
     */
    public final  Integer requestCode;
    public final  String appVersion;
    public final  DomainTypeProvider domainType;
    public final  Context context;
    public final  LoginComponentParams params;
    public final  HeaderComponent headerComponent;
    public final  NavigatorProvider navigator;
    public final  AnalyticsProvider analytics;
    public final  Tracker tracker;
    /**
     * Boxed like enabled, so an unset value stays null and is distinct from 0 or false.
     */
    public final  Integer maxAttempts;
    public final  Boolean enabled;
    public final  CacheStoreFactory cacheStoreFactory;
    public final  ListenerProvider listener;

    /**
     * Parameters come in a fixed positional order that differs from the field order, and build()
     * is the only caller shown; maxAttempts (7th) and requestCode (10th) are both Integer, so
     * swapping them would still compile, and any reordering here must be matched in build().
     */
    public LoginComponentConfig(LoginComponentParams params, String appVersion, AnalyticsProvider analytics,
            ListenerProvider listener, NavigatorProvider navigator, Tracker tracker, Integer maxAttempts, Boolean enabled,
            DomainTypeProvider domainType, Integer requestCode, Context context, CacheStoreFactory cacheStoreFactory,
            HeaderComponent headerComponent, Builder builder) {
        this.requestCode = requestCode;
        this.appVersion = appVersion;
        this.context = context;
        this.params =  params;
        this.headerComponent = headerComponent;
        this.domainType = domainType;
        this.navigator = navigator;
        this.analytics = analytics;
        this.tracker = tracker;
        this.maxAttempts = maxAttempts;
        this.enabled = enabled;
        this.cacheStoreFactory = cacheStoreFactory;
        this.listener = listener;
    }

    /**
     * Copies only requestCode, appVersion, listener and cacheStoreFactory, nulls included. The
     * other settings stay on the config.
     */
    public void applyTo(LoginFragmentArguments args) {
        // Overwrites whatever these four fields held on the arguments object, even when the config
        // value is null.
        args.requestCode = requestCode;
        args.appVersion = appVersion;
        args.listener = listener;
        args.cacheStoreFactory = cacheStoreFactory;
    }

    /**
     * Mutable and reusable: build() reads the current values each time, so two builds give two
     * configs sharing the same references, and setters called after a build do not change configs
     * already built.
     */
    public static final class Builder {

        private  Integer requestCode;
        private  String appVersion;
        private  DomainTypeProvider domainType;
        private  Context context;
        private LoginComponentParams params;
        private Integer maxAttempts;
        private Boolean enabled;
        private AnalyticsProvider analytics;
        private ListenerProvider listener;
        private NavigatorProvider navigator;
        private Tracker tracker;
        private CacheStoreFactory cacheStoreFactory;
        private HeaderComponent headerComponent;

        public Builder() {
        }

        public Builder requestCode(Integer requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public Builder appVersion(String appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        public Builder domainType(DomainTypeProvider domainType) {
            this.domainType = domainType;
            return this;
        }

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder params(LoginComponentParams params) {
            this.params = params;
            return this;
        }

        public Builder maxAttempts(Integer attempts) {
            this.maxAttempts = attempts;
            return this;
        }

        public Builder enabled(Boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder analytics(AnalyticsProvider analytics) {
            this.analytics = analytics;
            return this;
        }

        public Builder navigator(NavigatorProvider navigator) {
            this.navigator = navigator;
            return this;
        }

        public Builder listener(ListenerProvider listener) {
            this.listener = listener;
            return this;
        }

        public Builder tracker(Tracker tracker) {
            this.tracker = tracker;
            return this;
        }

        public Builder cacheStoreFactory(CacheStoreFactory cacheStoreFactory) {
            this.cacheStoreFactory = cacheStoreFactory;
            return this;
        }

        public Builder headerComponent(HeaderComponent headerComponent) {
            this.headerComponent = headerComponent;
            return this;
        }

        /**
         * The argument order here must match the constructor's parameter list exactly; the result
         * is typed as the interface, so callers cast to reach the fields.
         */
        public LoginComponentFactory build() {
            return new LoginComponentConfig(params, appVersion, analytics, listener, navigator, tracker, maxAttempts,
                    enabled, domainType, requestCode, context, cacheStoreFactory, headerComponent, this);
        }

    }
}
