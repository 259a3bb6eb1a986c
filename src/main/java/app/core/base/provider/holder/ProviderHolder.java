package app.core.base.provider.holder;

import android.content.Context;

/**
 * The provider holder module. NyApp loads its module by class name and calls init once.
 */
public interface ProviderHolder {
    void init(Context context);
}
