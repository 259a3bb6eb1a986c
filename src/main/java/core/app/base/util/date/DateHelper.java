package core.app.base.util.date;

/**
 * Date checks on epoch milliseconds.
 */
public final class DateHelper {

    private DateHelper() {
    }

    /** True when now lies within [start, end]. */
    public static boolean isNowBetween(long start, long end) {
        long now = System.currentTimeMillis();
        return now >= start && now <= end;
    }
}
