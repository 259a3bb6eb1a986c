/*
 * Holds int constants, each equal to a com.torlanix.R.string id, so login code can name those
 * strings through this class. Because each value is read from R itself, a renamed or removed
 * resource fails the build here.
 */
package app.main.modules.login;

/** The login module's string ids, imported by the login classes as if an R inner class; each is the R id. */
public final class string {

    /**
     * Each value is the same int as its R.string counterpart, so it can go anywhere a string
     * resource id is expected, such as getString.
     */
    public static final int login_checksum_dial_verify = com.torlanix.R.string.login_checksum_dial_verify;
    public static final int login_checksum_nextstep = com.torlanix.R.string.login_checksum_nextstep;
    public static final int login_checksum_resent_checksum = com.torlanix.R.string.login_checksum_resent_checksum;
    public static final int login_fb_checksum_completed = com.torlanix.R.string.login_fb_checksum_completed;
    public static final int login_fb_phonecheck_nextstep = com.torlanix.R.string.login_fb_phonecheck_nextstep;
    public static final int login_main_cellphone_format_error_tip = com.torlanix.R.string.login_main_cellphone_format_error_tip;
    public static final int login_main_fbbtn = com.torlanix.R.string.login_main_fbbtn;
    public static final int login_main_link_tip_head = com.torlanix.R.string.login_main_link_tip_head;
    public static final int login_main_link_member_right = com.torlanix.R.string.login_main_link_member_right;
    public static final int login_main_link_tip_and = com.torlanix.R.string.login_main_link_tip_and;
    public static final int login_main_link_privacy = com.torlanix.R.string.login_main_link_privacy;
    public static final int login_main_login_and_register = com.torlanix.R.string.login_main_login_and_register;

    /**
     * The private constructor keeps the class from being instantiated; it only holds constants.
     */
    private string() {
    }
}
