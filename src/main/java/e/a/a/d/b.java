package e.a.a.d;

import android.content.Context;

import app.core.base.provider.cache.ProviderCacheService;

/**
 * The ProviderCacheService module NyApp loads by the name "e.a.a.d.b".
 */
public class b implements ProviderCacheService {
    public Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
