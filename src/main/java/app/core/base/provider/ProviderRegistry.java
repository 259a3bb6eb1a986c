package app.core.base.provider;

/**
 * The app's registry of providers, made on first use (NyApp.getProviderRegistry).
 */
public interface ProviderRegistry {
}
