package app.main.base.download.time;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Dates of the coupon texts.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    /** The time (milliseconds) in the given date pattern. */
    public static String formatDate(long timeMillis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }
}
