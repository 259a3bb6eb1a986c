package app.cache;

/**
 * The censor settings of this run (CensorInfoSubscriber keeps them here and in the non-Google-Play
 * preferences): the app version they apply to, how long a confirmation holds, and whether the
 * notice can be dismissed.
 */
public final class CensorCache {
    public static int versionCode;
    public static int expireTime;
    public static boolean isCancelable;

    private CensorCache() {
    }
}
