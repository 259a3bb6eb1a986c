/*
 * Gives the login code one constant per string resource it reads, each taken from the generated
 * resource class, so the login screens' texts and the names of their events are looked up through
 * this one holder.
 */
package app.login;

/** string resource ids the code reads through this class; each is the aapt-generated R id. */
public final class LoginStrings {

    /**
     * The anti_fraud pair is a heading and its body text, sharing their prefix with the
     * login_anti_fraud view id in LoginIds.
     */
    public static final int anti_fraud_content = com.torlanix.R.string.anti_fraud_content;
    public static final int anti_fraud_head = com.torlanix.R.string.anti_fraud_head;
    /**
     * Three names of the ways of login, one each for Facebook, phone and shop account, matching
     * the ways the login screen offers.
     */
    public static final int fa_login_method_facebook = com.torlanix.R.string.fa_login_method_facebook;
    public static final int fa_login_method_phone = com.torlanix.R.string.fa_login_method_phone;
    public static final int fa_login_method_shop_account = com.torlanix.R.string.fa_login_method_shop_account;
    /**
     * The start and finish statuses of a login, kept apart from the method names above.
     */
    public static final int fa_login_status_finish = com.torlanix.R.string.fa_login_status_finish;
    public static final int fa_login_status_start = com.torlanix.R.string.fa_login_status_start;
    /**
     * The ga_ ids are the actions, categories and labels of the screen's events; actions and
     * categories come first, then the labels.
     */
    public static final int ga_event_action_btn = com.torlanix.R.string.ga_event_action_btn;
    public static final int ga_event_action_login_time = com.torlanix.R.string.ga_event_action_login_time;
    public static final int ga_event_category_login_reg = com.torlanix.R.string.ga_event_category_login_reg;
    public static final int ga_event_category_ui_action = com.torlanix.R.string.ga_event_category_ui_action;
    public static final int ga_label_fb_login = com.torlanix.R.string.ga_label_fb_login;
    public static final int ga_label_fb_login_time = com.torlanix.R.string.ga_label_fb_login_time;
    public static final int ga_label_login_register = com.torlanix.R.string.ga_label_login_register;
    public static final int ga_label_privacy = com.torlanix.R.string.ga_label_privacy;
    public static final int ga_label_resend_checksum = com.torlanix.R.string.ga_label_resend_checksum;
    public static final int ga_label_service_memberright = com.torlanix.R.string.ga_label_service_memberright;
    public static final int ga_login_thirdparty_login_time_page = com.torlanix.R.string.ga_login_thirdparty_login_time_page;
    public static final int ga_label_verify_checksum = com.torlanix.R.string.ga_label_verify_checksum;
    /**
     * Plain texts shown to the member rather than used as event names.
     */
    public static final int learn_more = com.torlanix.R.string.learn_more;
    public static final int login_thirdparty_member_login = com.torlanix.R.string.login_thirdparty_member_login;
    public static final int user_login_failed = com.torlanix.R.string.user_login_failed;

    /**
     * The private constructor means the class is never made; only its constants are read.
     */
    private LoginStrings() {
    }
}
