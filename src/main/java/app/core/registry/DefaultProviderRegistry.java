package app.core.registry;

import java.util.concurrent.ConcurrentHashMap;

import app.core.base.provider.ProviderRegistry;

/**
 * Keeps one provider per type.
 */
public class DefaultProviderRegistry implements ProviderRegistry {
    private final ConcurrentHashMap<Class<?>, Object> providers = new ConcurrentHashMap<>();

    @Override
    public <T> void register(Class<T> type, T provider) {
        providers.put(type, provider);
    }

    @Override
    public <T> T get(Class<T> type) {
        return type.cast(providers.get(type));
    }
}
