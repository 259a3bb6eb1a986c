/*
 * Declares six getters, one for each provider module type, and each returned module has an
 * init(Context) method.
 */
package app.core.base.provider;

import app.core.base.provider.cache.ProviderCacheService;
import app.core.base.provider.holder.ProviderHolder;
import app.core.base.provider.registry.ProviderRegistryService;
import app.core.base.provider.registryholder.ProviderRegistryHolder;
import app.core.base.provider.servicecache.ServiceCacheProvider;
import app.core.base.provider.store.ProviderStore;

/**
 * The application gives the feature modules' providers; each is loaded on first use.
 */
public interface ProviderHost {
    ServiceCacheProvider getServiceCache();

    ProviderCacheService getProviderCache();

    /**
     * This getter returns the registry module type, not the ProviderRegistry interface of this
     * package.
     */
    ProviderRegistryService getProviderRegistryInstance();

    ProviderStore getProviderStore();

    ProviderRegistryHolder getProviderRegistryHolder();

    ProviderHolder getProviderHolder();
}
