package app.core.base.provider.servicecache;

import android.content.Context;

/**
 * Caches the service objects the modules create, one per type. NyApp loads its module by class name and calls init once.
 */
public interface ServiceCacheProvider {
    void init(Context context);

    <T> void put(Class<T> type, T value);

    <T> T get(Class<T> type);
}
