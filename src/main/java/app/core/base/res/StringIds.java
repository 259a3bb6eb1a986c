package app.core.base.res;

/** string resource ids the code reads through this class; each is the aapt-generated R id. */
public final class StringIds {

    public static final int icon_common_close = com.torlanix.R.string.icon_common_close;
    public static final int icon_reload = com.torlanix.R.string.icon_reload;
    public static final int icon_share = com.torlanix.R.string.icon_share;

    private StringIds() {
    }
}
