package e.a.a.c;

import android.content.Context;

import app.core.base.provider.registryholder.ProviderRegistryHolder;

/**
 * The ProviderRegistryHolder module NyApp loads by the name "e.a.a.c.b".
 */
public class b implements ProviderRegistryHolder {
    public Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
