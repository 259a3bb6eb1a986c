package app.core.base.facebook;

/**
 * The app's one entry to the Facebook SDK; NyApp creates it before the SDK is initialised.
 */
public final class SdkHelper {
    private static SdkHelper instance;

    private SdkHelper() {
    }

    public static synchronized SdkHelper getInstance() {
        if (instance == null) {
            instance = new SdkHelper();
        }
        return instance;
    }
}
