package app.core.resource.drawable;

/** layout resource ids the code reads through this class; each is the aapt-generated R id. */
public final class LayoutIds {

    public static final int blur_notify_dialog_layout = com.torlanix.R.layout.blur_notify_dialog_layout;

    private LayoutIds() {
    }
}
