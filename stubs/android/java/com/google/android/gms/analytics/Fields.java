// Stand-in for Google Analytics for Android (com.google.android.gms:play-services-analytics, not served by
// the registry here): the members the app calls. Hits are kept in memory on their tracker.
package com.google.android.gms.analytics;

public final class Fields {
    public static final String USER_ID = "&uid";

    private Fields() {
    }

    public static String customDimension(int index) {
        return "&cd" + index;
    }
}
