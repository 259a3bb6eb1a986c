/*
 * The one instance is created eagerly and getInstance returns it; its store stays null until
 * something assigns it.
 */
package app.core.base.holder.image;

import app.analytics.ImageCacheStore;

/**
 * Holds the app's image cache store.
 */
public final class ImageCacheStoreHolder {
    private static final ImageCacheStoreHolder INSTANCE = new ImageCacheStoreHolder();

    public ImageCacheStore store;

    public static ImageCacheStoreHolder getInstance() {
        return INSTANCE;
    }
}
