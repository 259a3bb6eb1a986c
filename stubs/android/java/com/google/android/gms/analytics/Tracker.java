// Stand-in for Google Analytics for Android (com.google.android.gms:play-services-analytics, not served by
// the registry here): the members the app calls. Hits are kept in memory on their tracker.
package com.google.android.gms.analytics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Tracker {
    public final String trackingId;
    /** The fields set on the tracker; each sent hit is these plus the hit's own. */
    public final Map<String, String> fields = new HashMap<>();
    public final List<Map<String, String>> sent = new ArrayList<>();
    public double sampleRate = 100d;
    public boolean advertisingIdCollection;

    Tracker(String trackingId) {
        this.trackingId = trackingId;
        fields.put("&tid", trackingId);
    }

    public void set(String key, String value) {
        if (value == null) {
            fields.remove(key);
        } else {
            fields.put(key, value);
        }
    }

    public String get(String key) {
        return fields.get(key);
    }

    public void send(Map<String, String> hit) {
        Map<String, String> all = new HashMap<>(fields);
        all.putAll(hit);
        sent.add(all);
    }

    public void setScreenName(String name) {
        set("&cd", name);
    }

    public void setTitle(String title) {
        set("&dt", title);
    }

    public void setAppName(String name) {
        set("&an", name);
    }

    public void setSampleRate(double rate) {
        sampleRate = rate;
    }

    public void enableAdvertisingIdCollection(boolean enabled) {
        advertisingIdCollection = enabled;
    }
}
