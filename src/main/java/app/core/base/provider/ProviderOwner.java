package app.core.base.provider;

/**
 * Owns the app's provider registry.
 */
public interface ProviderOwner {
    ProviderRegistry getProviderRegistry();
}
