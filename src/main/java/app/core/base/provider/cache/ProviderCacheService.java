package app.core.base.provider.cache;

import android.content.Context;

/**
 * Caches the providers the modules hand out, one per type. NyApp loads its module by class name and calls init once.
 */
public interface ProviderCacheService {
    void init(Context context);

    <T> void put(Class<T> type, T value);

    <T> T get(Class<T> type);
}
