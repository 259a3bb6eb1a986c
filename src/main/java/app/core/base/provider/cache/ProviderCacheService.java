package app.core.base.provider.cache;

import android.content.Context;

/**
 * The provider cache module. NyApp loads its module by class name and calls init once.
 */
public interface ProviderCacheService {
    void init(Context context);
}
