package app.core.base.res;

/** id resource ids the code reads through this class; each is the aapt-generated R id. */
public final class ViewIds {

    public static final int action_view_close_icon = com.torlanix.R.id.action_view_close_icon;
    public static final int action_view_reload_icon = com.torlanix.R.id.action_view_reload_icon;
    public static final int action_view_share_icon = com.torlanix.R.id.action_view_share_icon;

    private ViewIds() {
    }
}
