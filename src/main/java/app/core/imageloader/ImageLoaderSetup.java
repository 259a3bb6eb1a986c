package app.core.imageloader;

import android.app.Application;

import app.download.CrashReporter;
import app.startup.AppResources;

/**
 * Makes sure the app's image loader exists once the network clients are built.
 */
public final class ImageLoaderSetup {
    private ImageLoaderSetup() {
    }

    public static void init(Application application) {
        if (CrashReporter.instance == null) {
            CrashReporter.instance = new CrashReporter(application, AppResources.bg_default);
        }
    }
}
