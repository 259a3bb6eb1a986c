package app.widget;

import android.content.Context;
import java.util.Collections;
import java.util.List;

import app.startup.core.storage.cookie.CookieStorage;

/**
 * Small shared helpers.
 */
public final class CollectionUtils {

    private CollectionUtils() {
    }

    /** The Cookie header of the stored session cookies ("" when none is stored). */
    public static String loadCookie(Context context) {
        return CookieStorage.getInstance(context).cookieHeader();
    }

    /** True when Google Play services are installed and recent enough to deliver push messages. */
    public static boolean isPlayServicesAvailable(Context context) {
        return helper.LoginHelper.getPlayServicesStatus(context) == com.google.android.gms.common.ConnectionResult.SUCCESS;
    }

    /** True when the user lets the app post notifications. */
    public static boolean isNotificationEnabled(Context context) {
        return androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** A flag that may be unset: only TRUE counts. */
    public static boolean isEnabled(Boolean flag) {
        return Boolean.TRUE.equals(flag);
    }

    /** Runs action on each item in order (a null list is empty). */
    public static <T> void forEach(Iterable<T> items, kotlin.jvm.functions.Function1<? super T, kotlin.Unit> action) {
        if (items == null) {
            return;
        }
        for (T item : items) {
            action.invoke(item);
        }
    }

    /** The constant whose name equals name, or null when none does. */
    public static <T extends Enum<T>> T findEnum(String name, T[] values) {
        for (T value : values) {
            if (value.name().equals(name)) {
                return value;
            }
        }
        return null;
    }

    /** A list holding just this item. */
    public static <T> List<T> wrapInList(T item) {
        return Collections.singletonList(item);
    }

    /** A value built on first use (thread-safe), for fields that need the attached fragment. */
    public static <T> kotlin.Lazy<T> createLazy(kotlin.jvm.functions.Function0<? extends T> initializer) {
        return kotlin.LazyKt.lazy(initializer);
    }

    /** The value of a provider, which may not be null (message says which). */
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static <T> T requireNonNull(T value) {
        return checkNotNull(value, "value must not be null");
    }

    public static <T> T requireNonNull(T value, String message) {
        return checkNotNull(value, message);
    }

    /** The value, which must be of the given type (or null). */
    public static <T> T requireType(Object value, Class<T> type) {
        return type.cast(value);
    }

    /** An enum constant that carries a code text. */
    public interface Coded {
        String getCode();
    }

    /** The first constant whose code equals code, or null when none does. */
    public static <T extends Coded> T findEnumByCode(String code, T[] values) {
        for (T value : values) {
            if (value.getCode().equals(code)) {
                return value;
            }
        }
        return null;
    }

    /** A one-item list that may be replaced later. */
    public static <T> List<T> singletonListOf(T item) {
        return Collections.singletonList(item);
    }

    /** A value built on first use (thread-safe). */
    public static <T> kotlin.Lazy<T> lazyOf(kotlin.jvm.functions.Function0<? extends T> initializer) {
        return kotlin.LazyKt.lazy(initializer);
    }

    /** A one-item list of the value (e.g. the one id a request asks about). */
    public static <T> List<T> asSingle(T item) {
        return Collections.singletonList(item);
    }

    /** The list's size, or the default when there is no list (an initial capacity). */
    public static int sizeOrDefault(List<?> list, int defaultSize) {
        return list == null ? defaultSize : list.size();
    }

    /** Shares the link through the Facebook app, or through the share sheet when it is not installed. */
    public static void shareToFacebook(android.app.Activity activity, String link) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(android.content.Intent.EXTRA_TEXT, link)
                .setPackage("com.facebook.katana");
        if (intent.resolveActivity(activity.getPackageManager()) == null) {
            intent = android.content.Intent.createChooser(intent.setPackage(null), null);
        }
        activity.startActivity(intent);
    }

    /** A lazy value for a view looked up on first use (one thread). */
    public static <T> kotlin.Lazy<T> lazyInit(kotlin.jvm.functions.Function0<? extends T> initializer) {
        return lazyOf(initializer);
    }
}
