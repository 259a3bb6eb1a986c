package app.core.base.provider;

/**
 * Providers registered by their type.
 */
public interface ProviderRegistry {
    <T> void register(Class<T> type, T provider);

    <T> T get(Class<T> type);
}
