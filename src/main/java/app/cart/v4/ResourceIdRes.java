/*
 * Mirrors each view id the package's code looks up as a public int field of the same name, copied
 * from the generated R.id class when this class is loaded. Callers read these fields instead of
 * R.id directly, so the ids the package depends on sit in one list. The fields are set once and
 * never change, and the private constructor leaves the class as a holder of constants only.
 */
package app.cart.v4;

/** id resource ids the code reads through this class; each is the aapt-generated R id. */
public final class ResourceIdRes {

    /**
     * Each field's name must match its resource name exactly. Renaming or removing the id in a
     * layout makes the right-hand side fail to compile, so both sides change together. The fields
     * are listed in sorted name order; the order carries no meaning but shows where a new id
     * belongs.
     */
    public static final int atMostText = com.torlanix.R.id.atMostText;
    public static final int closeIcon = com.torlanix.R.id.closeIcon;
    public static final int confirmButton = com.torlanix.R.id.confirmButton;
    public static final int container = com.torlanix.R.id.container;
    public static final int contentContainer = com.torlanix.R.id.contentContainer;
    public static final int currencyText = com.torlanix.R.id.currencyText;
    /**
     * An id appears in R.id only once some layout or values resource declares it, for example with
     * @+id in a view tag. A field added here before that does not compile.
     */
    public static final int delivery_radio_group = com.torlanix.R.id.delivery_radio_group;
    public static final int delivery_title = com.torlanix.R.id.delivery_title;
    public static final int detailText = com.torlanix.R.id.detailText;
    public static final int footer_shipping_area = com.torlanix.R.id.footer_shipping_area;
    public static final int footer_shipping_area_title = com.torlanix.R.id.footer_shipping_area_title;
    public static final int footer_total_payment = com.torlanix.R.id.footer_total_payment;
    public static final int footer_total_payment_title = com.torlanix.R.id.footer_total_payment_title;
    public static final int icon_overseas = com.torlanix.R.id.icon_overseas;
    public static final int icon_overseas_open_sheet = com.torlanix.R.id.icon_overseas_open_sheet;
    public static final int iv_promotion_arrow = com.torlanix.R.id.iv_promotion_arrow;
    public static final int myPointText = com.torlanix.R.id.myPointText;
    public static final int other_option_description = com.torlanix.R.id.other_option_description;
    public static final int other_option_displayname = com.torlanix.R.id.other_option_displayname;
    public static final int other_option_fee = com.torlanix.R.id.other_option_fee;
    public static final int other_option_radiobtn = com.torlanix.R.id.other_option_radiobtn;
    public static final int promotion_condition_title = com.torlanix.R.id.promotion_condition_title;
    public static final int promotion_discount_title = com.torlanix.R.id.promotion_discount_title;
    public static final int promotion_exclude_coupon_title_group = com.torlanix.R.id.promotion_exclude_coupon_title_group;
    public static final int promotion_title = com.torlanix.R.id.promotion_title;
    public static final int promotion_type_tag = com.torlanix.R.id.promotion_type_tag;
    public static final int promotion_type_title = com.torlanix.R.id.promotion_type_title;
    public static final int radio_tag_msg_text = com.torlanix.R.id.radio_tag_msg_text;
    public static final int radio_tag_text = com.torlanix.R.id.radio_tag_text;
    /**
     * The four redeem ids and myPointText just above are separate fields like every other one
     * here. Nothing in this class ties them to one layout; the layouts decide which of them holds
     * each id.
     */
    public static final int redeemAlarmText = com.torlanix.R.id.redeemAlarmText;
    public static final int redeemHintText = com.torlanix.R.id.redeemHintText;
    public static final int redeemPriceClearIcon = com.torlanix.R.id.redeemPriceClearIcon;
    public static final int redeemPriceEditText = com.torlanix.R.id.redeemPriceEditText;
    public static final int shipping_delivery_description = com.torlanix.R.id.shipping_delivery_description;
    /**
     * The six fee ids pair up: normal, freezer and refrigerator each have a plain id and one
     * ending in _buy_more. The three root ids further down follow the same three names.
     */
    public static final int shipping_delivery_summary_shipping_fee_freezer = com.torlanix.R.id.shipping_delivery_summary_shipping_fee_freezer;
    public static final int shipping_delivery_summary_shipping_fee_freezer_buy_more = com.torlanix.R.id.shipping_delivery_summary_shipping_fee_freezer_buy_more;
    public static final int shipping_delivery_summary_shipping_fee_normal = com.torlanix.R.id.shipping_delivery_summary_shipping_fee_normal;
    public static final int shipping_delivery_summary_shipping_fee_normal_buy_more = com.torlanix.R.id.shipping_delivery_summary_shipping_fee_normal_buy_more;
    public static final int shipping_delivery_summary_shipping_fee_refrigerator = com.torlanix.R.id.shipping_delivery_summary_shipping_fee_refrigerator;
    public static final int shipping_delivery_summary_shipping_fee_refrigerator_buy_more = com.torlanix.R.id.shipping_delivery_summary_shipping_fee_refrigerator_buy_more;
    public static final int shipping_delivery_summary_shipping_fee_title = com.torlanix.R.id.shipping_delivery_summary_shipping_fee_title;
    public static final int shipping_delivery_summary_totalprice = com.torlanix.R.id.shipping_delivery_summary_totalprice;
    /**
     * An id value identifies a view only inside the layout it is looked up in, and only within one
     * build of the app. Resource ids can change between builds, so these values are for lookups at
     * run time and not for storing.
     */
    public static final int shipping_layout = com.torlanix.R.id.shipping_layout;
    public static final int shipping_radio_btn = com.torlanix.R.id.shipping_radio_btn;
    public static final int shipping_radio_description = com.torlanix.R.id.shipping_radio_description;
    public static final int shipping_radio_displayname = com.torlanix.R.id.shipping_radio_displayname;
    public static final int shipping_radio_other_option = com.torlanix.R.id.shipping_radio_other_option;
    public static final int shipping_radio_recommend_tag = com.torlanix.R.id.shipping_radio_recommend_tag;
    public static final int shipping_radio_store_pickup = com.torlanix.R.id.shipping_radio_store_pickup;
    public static final int shipping_radio_tag_layout = com.torlanix.R.id.shipping_radio_tag_layout;
    public static final int shipping_radio_totalfee = com.torlanix.R.id.shipping_radio_totalfee;
    public static final int shipping_summary_currency_desc = com.torlanix.R.id.shipping_summary_currency_desc;
    public static final int shipping_summary_shipping_freezer_root = com.torlanix.R.id.shipping_summary_shipping_freezer_root;
    public static final int shipping_summary_shipping_normal_root = com.torlanix.R.id.shipping_summary_shipping_normal_root;
    public static final int shipping_summary_shipping_refrigerator_root = com.torlanix.R.id.shipping_summary_shipping_refrigerator_root;
    public static final int shipping_summary_shipping_totalpayment = com.torlanix.R.id.shipping_summary_shipping_totalpayment;
    public static final int shipping_summary_total_qty = com.torlanix.R.id.shipping_summary_total_qty;
    public static final int shipping_temperature_type = com.torlanix.R.id.shipping_temperature_type;
    /**
     * shopping_cart_footer_layout and the shoppingcart_ ids that follow differ in their
     * underscore, and each field keeps the exact spelling of its resource.
     */
    public static final int shopping_cart_footer_layout = com.torlanix.R.id.shopping_cart_footer_layout;
    public static final int shoppingcart_checkout_and_delivery_progressbar = com.torlanix.R.id.shoppingcart_checkout_and_delivery_progressbar;
    public static final int shoppingcart_checkout_view = com.torlanix.R.id.shoppingcart_checkout_view;
    public static final int shoppingcart_content_frame = com.torlanix.R.id.shoppingcart_content_frame;
    public static final int shoppingcart_display_message = com.torlanix.R.id.shoppingcart_display_message;
    public static final int shoppingcart_next_step_button = com.torlanix.R.id.shoppingcart_next_step_button;
    public static final int shoppingcart_oversea_summary = com.torlanix.R.id.shoppingcart_oversea_summary;
    public static final int shoppingcart_oversea_summary_area_msg = com.torlanix.R.id.shoppingcart_oversea_summary_area_msg;
    public static final int shoppingcart_oversea_summary_weight_msg = com.torlanix.R.id.shoppingcart_oversea_summary_weight_msg;
    public static final int shoppingcart_salepage_free_shipping_hint = com.torlanix.R.id.shoppingcart_salepage_free_shipping_hint;
    public static final int shoppingcart_salepage_item_view = com.torlanix.R.id.shoppingcart_salepage_item_view;
    public static final int shoppingcart_shipping_summary = com.torlanix.R.id.shoppingcart_shipping_summary;
    public static final int shoppingcart_shipping_view = com.torlanix.R.id.shoppingcart_shipping_view;
    /**
     * Ids here are written in camel case or with underscores, and each field takes whichever form
     * its resource uses.
     */
    public static final int showDetailChevronIcon = com.torlanix.R.id.showDetailChevronIcon;
    public static final int showDetailTitleText = com.torlanix.R.id.showDetailTitleText;
    public static final int temperature_pic = com.torlanix.R.id.temperature_pic;
    public static final int temperature_view_title = com.torlanix.R.id.temperature_view_title;
    public static final int tv_promotion_detail = com.torlanix.R.id.tv_promotion_detail;
    public static final int tv_promotion_discount_description = com.torlanix.R.id.tv_promotion_discount_description;
    public static final int tv_promotion_view_reason = com.torlanix.R.id.tv_promotion_view_reason;
    public static final int tv_shoppingcart_step2 = com.torlanix.R.id.tv_shoppingcart_step2;
    public static final int view_shoppingcart_step2_progress = com.torlanix.R.id.view_shoppingcart_step2_progress;

    /**
     * Private and empty, so the class cannot be instantiated and only its static fields are used.
     */
    private ResourceIdRes() {
    }
}
