package app.core.base.provider.registry;

import android.content.Context;

/**
 * The modules' registry of providers, one per type. NyApp loads its module by class name and calls init once.
 */
public interface ProviderRegistryService {
    void init(Context context);

    <T> void put(Class<T> type, T value);

    <T> T get(Class<T> type);
}
