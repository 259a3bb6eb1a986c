package app.cache;

/**
 * Makes the caches of the login screens; carried by the login settings and their fragment arguments.
 */
public interface CacheStoreFactory {
}
