package app.core.base.provider.registry;

import android.content.Context;

/**
 * The provider registry module. NyApp loads its module by class name and calls init once.
 */
public interface ProviderRegistryService {
    void init(Context context);
}
