package app.core.resource.drawable;

/** string resource ids the code reads through this class; each is the aapt-generated R id. */
public final class StringIds {

    public static final int blur_notify_dialog_cancel_button = com.torlanix.R.string.blur_notify_dialog_cancel_button;
    public static final int blur_notify_dialog_login_button = com.torlanix.R.string.blur_notify_dialog_login_button;

    private StringIds() {
    }
}
