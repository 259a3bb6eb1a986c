package app.core.base.res;

/** layout resource ids the code reads through this class; each is the aapt-generated R id. */
public final class LayoutIds {

    public static final int action_view_close = com.torlanix.R.layout.action_view_close;
    public static final int action_view_reload = com.torlanix.R.layout.action_view_reload;
    public static final int action_view_share = com.torlanix.R.layout.action_view_share;

    private LayoutIds() {
    }
}
