package app.core.registry;

import app.core.base.provider.ProviderRegistry;

/**
 * The provider registry NyApp makes on first use.
 */
public class DefaultProviderRegistry implements ProviderRegistry, app.startup.target.NotifyProvider {
}
