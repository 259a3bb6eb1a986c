package e.a.a.g;

import android.content.Context;

import app.core.base.provider.registry.ProviderRegistryService;

/**
 * The ProviderRegistryService module NyApp loads by the name "e.a.a.g.a".
 */
public class a implements ProviderRegistryService {
    public Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
