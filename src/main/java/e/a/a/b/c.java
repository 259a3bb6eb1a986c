package e.a.a.b;

import android.content.Context;

import app.core.base.provider.store.ProviderStore;

/**
 * The ProviderStore module NyApp loads by the name "e.a.a.b.c".
 */
public class c implements ProviderStore {
    public Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
