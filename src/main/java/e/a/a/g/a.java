package e.a.a.g;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

import app.core.base.provider.registry.ProviderRegistryService;

/**
 * The ProviderRegistryService module NyApp loads by the name "e.a.a.g.a".
 */
public class a implements ProviderRegistryService {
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
