package app.shop.module.login;

/** string resource ids the code reads through this class; each is the aapt-generated R id. */
public final class LoginStrings {

    public static final int ga_event_action_btn = com.torlanix.R.string.ga_event_action_btn;
    public static final int ga_event_category_login_reg = com.torlanix.R.string.ga_event_category_login_reg;
    public static final int ga_label_resend_checksum = com.torlanix.R.string.ga_label_resend_checksum;
    public static final int ga_label_verify_checksum = com.torlanix.R.string.ga_label_verify_checksum;

    private LoginStrings() {
    }
}
