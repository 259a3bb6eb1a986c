package app.main.modules.login;

/** The login module's drawable ids, imported by the login classes as if an R inner class; each is the R id. */
public final class drawable {

    public static final int bg_facebook_login_btn = com.torlanix.R.drawable.bg_facebook_login_btn;
    public static final int bg_login_dial_verify_btn = com.torlanix.R.drawable.bg_login_dial_verify_btn;
    public static final int bg_login_resend_checksum_btn = com.torlanix.R.drawable.bg_login_resend_checksum_btn;
    public static final int bg_login_thirdparty_btn = com.torlanix.R.drawable.bg_login_thirdparty_btn;
    public static final int ic_icon_dropdown = com.torlanix.R.drawable.ic_icon_dropdown;
    public static final int ic_icon_login_fb = com.torlanix.R.drawable.ic_icon_login_fb;
    public static final int icon_login_call = com.torlanix.R.drawable.icon_login_call;
    public static final int icon_login_resend = com.torlanix.R.drawable.icon_login_resend;

    private drawable() {
    }
}
