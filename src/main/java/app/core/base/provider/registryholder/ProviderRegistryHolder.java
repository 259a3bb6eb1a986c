package app.core.base.provider.registryholder;

import android.content.Context;

/**
 * Holds the registries of the modules, one per type. NyApp loads its module by class name and calls init once.
 */
public interface ProviderRegistryHolder {
    void init(Context context);

    <T> void put(Class<T> type, T value);

    <T> T get(Class<T> type);
}
