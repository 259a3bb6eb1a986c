package app.core.base.provider.holder;

import android.content.Context;

/**
 * Holds the providers of the modules, one per type. NyApp loads its module by class name and calls init once.
 */
public interface ProviderHolder {
    void init(Context context);

    <T> void put(Class<T> type, T value);

    <T> T get(Class<T> type);
}
