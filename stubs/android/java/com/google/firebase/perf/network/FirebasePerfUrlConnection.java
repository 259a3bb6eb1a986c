package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Stands in for Firebase Performance's FirebasePerfUrlConnection (com.google.firebase:firebase-perf,
 * which the registry here does not serve): the connection and the stream are the plain ones; no
 * network trace is recorded.
 */
public final class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }

    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }
}
