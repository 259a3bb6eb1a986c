/*
 * Lists the string resource ids the coupon filter package reads, one field per R.string entry of
 * the same name. Each field holds an id, not text; a Context or Resources lookup turns it into
 * text.
 */
package app.coupon.filter;

/** string resource ids the code reads through this class; each is the aapt-generated R id. */
public final class CouponStrings {

    public static final int all_coupon_redeemed = com.torlanix.R.string.all_coupon_redeemed;
    public static final int cancel_successed = com.torlanix.R.string.cancel_successed;
    public static final int coupon_history_login_dialog = com.torlanix.R.string.coupon_history_login_dialog;
    /**
     * This is the same id the detail screen's empty state shows.
     */
    public static final int coupon_list_empty_title = com.torlanix.R.string.coupon_list_empty_title;
    public static final int coupon_online_use_no_can_use_product = com.torlanix.R.string.coupon_online_use_no_can_use_product;
    public static final int coupon_online_use_no_reach_cost_money = com.torlanix.R.string.coupon_online_use_no_reach_cost_money;
    public static final int coupon_point_exchange_list_cancel = com.torlanix.R.string.coupon_point_exchange_list_cancel;
    public static final int coupon_point_exchange_list_check = com.torlanix.R.string.coupon_point_exchange_list_check;
    public static final int coupon_point_exchange_list_continue = com.torlanix.R.string.coupon_point_exchange_list_continue;
    public static final int coupon_point_exchange_list_exchange_success = com.torlanix.R.string.coupon_point_exchange_list_exchange_success;
    public static final int coupon_point_exchange_list_item_take_end_time = com.torlanix.R.string.coupon_point_exchange_list_item_take_end_time;
    public static final int coupon_point_exchange_list_ok = com.torlanix.R.string.coupon_point_exchange_list_ok;
    /**
     * This text takes a format argument; the detail screen fills it with the point count, e.g.
     * "100".
     */
    public static final int coupon_point_exchange_list_point_exchange = com.torlanix.R.string.coupon_point_exchange_list_point_exchange;
    public static final int coupon_point_exchange_list_point_to_exchange = com.torlanix.R.string.coupon_point_exchange_list_point_to_exchange;
    public static final int coupon_point_exchange_success_giftcoupon_checkdetail = com.torlanix.R.string.coupon_point_exchange_success_giftcoupon_checkdetail;
    public static final int coupon_point_exchange_success_giftcoupon_checkout = com.torlanix.R.string.coupon_point_exchange_success_giftcoupon_checkout;
    public static final int coupon_point_exchange_success_giftcoupon_not_use = com.torlanix.R.string.coupon_point_exchange_success_giftcoupon_not_use;
    public static final int coupon_point_exchange_success_giftcoupon_use = com.torlanix.R.string.coupon_point_exchange_success_giftcoupon_use;
    public static final int coupon_product_go_to_store = com.torlanix.R.string.coupon_product_go_to_store;
    public static final int coupon_product_no_can_use_coupon = com.torlanix.R.string.coupon_product_no_can_use_coupon;
    public static final int coupon_product_see_store = com.torlanix.R.string.coupon_product_see_store;
    public static final int coupon_product_total_product_count = com.torlanix.R.string.coupon_product_total_product_count;
    public static final int coupon_redemption_countdown = com.torlanix.R.string.coupon_redemption_countdown;
    public static final int coupon_select_store_btn_continue = com.torlanix.R.string.coupon_select_store_btn_continue;
    public static final int coupon_select_store_btn_leave = com.torlanix.R.string.coupon_select_store_btn_leave;
    public static final int coupon_select_store_leave_dialog_msg = com.torlanix.R.string.coupon_select_store_leave_dialog_msg;
    public static final int coupon_select_store_store_miss_error = com.torlanix.R.string.coupon_select_store_store_miss_error;
    public static final int coupon_select_store_title = com.torlanix.R.string.coupon_select_store_title;
    public static final int coupon_tag_offline = com.torlanix.R.string.coupon_tag_offline;
    public static final int coupon_tag_offline_and_online = com.torlanix.R.string.coupon_tag_offline_and_online;
    public static final int coupon_tag_online = com.torlanix.R.string.coupon_tag_online;
    public static final int coupon_using_code_title_family_coupon = com.torlanix.R.string.coupon_using_code_title_family_coupon;
    public static final int coupon_using_code_title_family_famiport = com.torlanix.R.string.coupon_using_code_title_family_famiport;
    public static final int coupon_using_code_title_family_famiport_pin = com.torlanix.R.string.coupon_using_code_title_family_famiport_pin;
    public static final int coupon_using_code_title_torlanix = com.torlanix.R.string.coupon_using_code_title_torlanix;
    public static final int date_format_yyyy_mm_dd_hh_mm_ss = com.torlanix.R.string.date_format_yyyy_mm_dd_hh_mm_ss;
    public static final int empty_string_please_wait = com.torlanix.R.string.empty_string_please_wait;
    public static final int fa_e_coupon_detail = com.torlanix.R.string.fa_e_coupon_detail;
    public static final int fa_gift_e_coupon_detail = com.torlanix.R.string.fa_gift_e_coupon_detail;
    public static final int fa_share_button = com.torlanix.R.string.fa_share_button;
    public static final int gift_coupon_detail_page_title = com.torlanix.R.string.gift_coupon_detail_page_title;
    /**
     * Field names must match the R.string names exactly; a renamed or removed resource stops this
     * class from compiling.
     */
    public static final int title_coupon_detail = com.torlanix.R.string.title_coupon_detail;

    private CouponStrings() {
    }
}
