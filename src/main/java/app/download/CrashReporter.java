/*
 * Loads remote images into ImageViews. A memory-cache hit is shown at once. Otherwise the
 * placeholder is shown while a two-thread pool downloads and decodes the bitmap, and the result is
 * posted back to the main thread. The view's tag holds the URL last requested for it, so a result
 * that arrives after the view was given another URL is dropped. Downloads use AppContextHolder's
 * HTTP client when one is set, else a client created once here.
 */
package app.download;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.startup.AppContextHolder;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The app's image loader: shows the placeholder at once, fetches the image over the app's HTTP
 * client in the background, and shows it (or the error image) when it comes. Decoded images are
 * kept in a small memory cache.
 */
public class CrashReporter {
    public static CrashReporter instance;

    private final Context context;
    private final int placeholder;
    /**
     * This LruCache counts entries, not bytes, so it keeps up to 32 bitmaps and evicts the least
     * recently used first.
     */
    private final LruCache<String, Bitmap> memoryCache = new LruCache<>(32);
    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OkHttpClient fallbackClient;

    public CrashReporter(Context context, int placeholder) {
        this.context = context.getApplicationContext();
        this.placeholder = placeholder;
    }

    public static CrashReporter getInstance(Context context) {
        return instance;
    }

    public static CrashReporter from(Context context) {
        return instance;
    }

    public static CrashReporter with(Object owner) {
        return instance;
    }

    public void load(String url, ImageView view) {
        loadImage(url, view, placeholder, placeholder);
    }

    public void displayImage(String url, ImageView view) {
        loadImage(url, view, placeholder, placeholder);
    }

    public void loadImage(String url, ImageView view) {
        loadImage(url, view, placeholder, placeholder);
    }

    public void loadImage(String url, ImageView view, int placeholderId, int errorId) {
        // Tagging first makes any older download still running for this view fail the tag check
        // when it finishes.
        view.setTag(url);
        Bitmap cached = url == null ? null : memoryCache.get(url);
        if (cached != null) {
            view.setImageBitmap(cached);
            return;
        }
        view.setImageResource(placeholderId);
        // A null or non-http(s) URL replaces the placeholder with the error image at once, and no
        // download starts.
        if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
            view.setImageResource(errorId);
            return;
        }
        executor.execute(() -> {
            Bitmap bitmap = fetch(url);
            mainHandler.post(() -> {
                // For example, a recycled list cell that was re-tagged with another URL ignores
                // this bitmap, which is then not cached either.
                if (!url.equals(view.getTag())) {
                    return;
                }
                if (bitmap != null) {
                    memoryCache.put(url, bitmap);
                    view.setImageBitmap(bitmap);
                } else {
                    view.setImageResource(errorId);
                }
            });
        });
    }

    private Bitmap fetch(String url) {
        Request request = new Request.Builder().url(url).build();
        try (Response response = client().newCall(request).execute()) {
            // A non-2xx answer, a missing body, an I/O failure or a URL that OkHttp rejects all
            // return null, which shows the error image. So does data that BitmapFactory cannot
            // decode.
            if (!response.isSuccessful() || response.body() == null) {
                return null;
            }
            byte[] bytes = response.body().bytes();
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * This is synchronized because both pool threads may call it at once; without that, two
     * fallback clients could be created.
     */
    private synchronized OkHttpClient client() {
        AppContextHolder holder = AppContextHolder.instance;
        if (holder != null && holder.okHttpClient != null) {
            return holder.okHttpClient;
        }
        if (fallbackClient == null) {
            fallbackClient = new OkHttpClient();
        }
        return fallbackClient;
    }

    /** Drops the decoded images kept in memory. */
    public void clearMemory() {
        memoryCache.evictAll();
    }
}
