package app.core.base.provider.servicecache;

import android.content.Context;

/**
 * The service cache module. NyApp loads its module by class name and calls init once.
 */
public interface ServiceCacheProvider {
    void init(Context context);
}
