package app.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Remembers which image URLs the trackers have already reported as shown, so each is reported
 * once per run (the oldest entries go when it is full).
 */
public class ImageCacheStore {
    private static final int MAX_ENTRIES = 500;

    private final Map<String, Boolean> seen = new LinkedHashMap<String, Boolean>(16, 0.75f, true) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Boolean> eldest) {
            return size() > MAX_ENTRIES;
        }
    };

    /** True the first time the URL is offered. */
    public synchronized boolean markSeen(String url) {
        return seen.put(url, Boolean.TRUE) == null;
    }
}
