/*
 * Gives the login code one constant per view id it looks up, each read from the generated resource
 * class, so the login screens take their ids from this one holder.
 */
package app.login;

/** id resource ids the code reads through this class; each is the aapt-generated R id. */
public final class LoginIds {

    public static final int id_btn_fb_login = com.torlanix.R.id.id_btn_fb_login;
    public static final int id_btn_login = com.torlanix.R.id.id_btn_login;
    public static final int id_btn_thirdparty_login = com.torlanix.R.id.id_btn_thirdparty_login;
    public static final int id_login_img = com.torlanix.R.id.id_login_img;
    public static final int id_login_main_link_tip = com.torlanix.R.id.id_login_main_link_tip;
    public static final int id_phone_number_input = com.torlanix.R.id.id_phone_number_input;
    public static final int login_anti_fraud = com.torlanix.R.id.login_anti_fraud;
    public static final int login_scrollview = com.torlanix.R.id.login_scrollview;

    /**
     * The private constructor means the class is never made; only its constants are read.
     */
    private LoginIds() {
    }
}
