package app.main.resource.drawable;

/** string resource ids the code reads through this class; each is the aapt-generated R id. */
public final class StringIds {

    public static final int date_format_yyyy_mm_dd = com.torlanix.R.string.date_format_yyyy_mm_dd;

    private StringIds() {
    }
}
