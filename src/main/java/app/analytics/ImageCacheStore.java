package app.analytics;

/**
 * The app's image cache store, held by ImageCacheStoreHolder.
 */
public class ImageCacheStore {
}
