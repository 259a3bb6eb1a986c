// Stand-in for Stetho (com.facebook.stetho:stetho, not served by the registry here): the app only
// starts it when its settings enable Stetho, and never under Robolectric.
package com.facebook.stetho;

import android.content.Context;

public final class Stetho {
    private Stetho() {
    }

    public static void initializeWithDefaults(Context context) {
    }
}
