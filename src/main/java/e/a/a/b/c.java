package e.a.a.b;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

import app.core.base.provider.store.ProviderStore;

/**
 * The ProviderStore module NyApp loads by the name "e.a.a.b.c".
 */
public class c implements ProviderStore {
    private final ConcurrentHashMap<Class<?>, Object> values = new ConcurrentHashMap<>();
    public Context context;

    @Override
    public void init(Context context) {
        this.context = context;
    }

    @Override
    public <T> void put(Class<T> type, T value) {
        values.put(type, value);
    }

    @Override
    public <T> T get(Class<T> type) {
        return type.cast(values.get(type));
    }
}
