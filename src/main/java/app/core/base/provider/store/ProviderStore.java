package app.core.base.provider.store;

import android.content.Context;

/**
 * The provider store module. NyApp loads its module by class name and calls init once.
 */
public interface ProviderStore {
    void init(Context context);
}
