package app.analytics;

import android.annotation.SuppressLint;
import android.app.Application;
import android.provider.Settings;

/**
 * The device's identity for the back end and the trackers: the device key (the Android id) that
 * push-token registration and the e-commerce tracker send. NyApp installs it at start-up.
 */
public class ImageLoaderConfig {
    public static ImageLoaderConfig instance;

    public final Application application;

    public ImageLoaderConfig(Builder builder) {
        this.application = builder.application;
    }

    public static ImageLoaderConfig getInstance() {
        return instance;
    }

    @SuppressLint("HardwareIds")
    public String getDeviceKey() {
        String id = Settings.Secure.getString(application.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static class Builder {
        public final Application application;

        public Builder(Application application) {
            this.application = application;
        }
    }
}
