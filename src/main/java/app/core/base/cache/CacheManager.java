package app.core.base.cache;

/**
 * The app's cache manager, made once with the configured size (cacheManagerSize).
 */
public class CacheManager {
    public static CacheManager instance;

    public final int maxEntries;

    public CacheManager(int maxEntries) {
        this.maxEntries = maxEntries;
    }
}
