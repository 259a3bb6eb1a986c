package e.a.a.f;

import android.content.Context;

import app.core.base.provider.servicecache.ServiceCacheProvider;

/**
 * The ServiceCacheProvider module NyApp loads by the name "e.a.a.f.a".
 */
public class a implements ServiceCacheProvider {
    public Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
