package e.a.a.a;

import android.content.Context;

import app.core.base.provider.holder.ProviderHolder;

/**
 * The ProviderHolder module NyApp loads by the name "e.a.a.a.g".
 */
public class g implements ProviderHolder {
    public Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }
}
