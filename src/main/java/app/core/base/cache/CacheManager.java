package app.core.base.cache;

import android.util.LruCache;

/**
 * The app's in-memory cache of answers and objects, holding at most the configured number of
 * entries (the least recently used go first).
 */
public class CacheManager {
    public static CacheManager instance;

    private final LruCache<String, Object> cache;

    public CacheManager(int maxEntries) {
        cache = new LruCache<>(maxEntries);
    }

    public static CacheManager getInstance() {
        return instance;
    }

    public void put(String key, Object value) {
        cache.put(key, value);
    }

    public Object get(String key) {
        return cache.get(key);
    }

    public void remove(String key) {
        cache.remove(key);
    }

    public void clear() {
        cache.evictAll();
    }
}
