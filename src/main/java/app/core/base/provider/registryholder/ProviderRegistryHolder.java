package app.core.base.provider.registryholder;

import android.content.Context;

/**
 * The registry holder module. NyApp loads its module by class name and calls init once.
 */
public interface ProviderRegistryHolder {
    void init(Context context);
}
