/*
 * Collects the view ids that screens look up through this class: the toolbar, the product page,
 * the product cards, the search filter, the sidebar's top area and the board lists. Each field is
 * copied from com.torlanix.R when the class initializes. A caller passes a field to findViewById
 * on a view or activity, and the lookup succeeds only if that view tree contains a view declaring
 * the id. The private constructor keeps the class from being instantiated.
 */
package app.startup;

/** id resource ids the code reads through this class; each is the aapt-generated R id. */
public final class IdResources {

    /**
     * The action bar's toggle and shop text are looked up by these two ids, so a layout that shows
     * them must declare both under these names.
     */
    public static final int actionbar_shop_text = com.torlanix.R.id.actionbar_shop_text;
    public static final int actionbar_toggle_btn = com.torlanix.R.id.actionbar_toggle_btn;
    public static final int activity_main_toolbar = com.torlanix.R.id.activity_main_toolbar;
    /**
     * Unlike its neighbours, this value is read from R.drawable, so it identifies a drawable
     * resource and is used wherever a drawable id is expected.
     */
    public static final int bg_common_rank = com.torlanix.R.drawable.bg_common_rank;
    public static final int bottom_navigation_view = com.torlanix.R.id.bottom_navigation_view;
    public static final int cms_view_recycler_view = com.torlanix.R.id.cms_view_recycler_view;
    public static final int content_frame = com.torlanix.R.id.content_frame;
    public static final int cs_text_view_group = com.torlanix.R.id.cs_text_view_group;
    public static final int iv_ixrorix_item = com.torlanix.R.id.iv_ixrorix_item;
    public static final int ixrorix_detail_info = com.torlanix.R.id.ixrorix_detail_info;
    /**
     * These four ids share the layout_product_bottom_button_stub prefix but are separate R.id
     * values, so each lookup must use the exact id the target view declares.
     */
    public static final int layout_product_bottom_button_stub_add_shopping_cart_button = com.torlanix.R.id.layout_product_bottom_button_stub_add_shopping_cart_button;
    public static final int layout_product_bottom_button_stub_bottom_button = com.torlanix.R.id.layout_product_bottom_button_stub_bottom_button;
    public static final int layout_product_bottom_button_stub_bottom_button_add_shoppingcart_button = com.torlanix.R.id.layout_product_bottom_button_stub_bottom_button_add_shoppingcart_button;
    public static final int layout_product_bottom_button_stub_bottom_button_bottomButton = com.torlanix.R.id.layout_product_bottom_button_stub_bottom_button_bottomButton;
    /**
     * The name pic is short and generic. If several layouts in one tree declare it, findViewById
     * returns the first match it finds in that tree.
     */
    public static final int pic = com.torlanix.R.id.pic;
    public static final int product_background = com.torlanix.R.id.product_background;
    /**
     * The product card's parts each have their own id (add to cart, favourite, price, image,
     * suggested price, title), so a card view is filled by looking up each part in turn.
     */
    public static final int product_card_add_to_shopping_cart = com.torlanix.R.id.product_card_add_to_shopping_cart;
    public static final int product_card_fav_button = com.torlanix.R.id.product_card_fav_button;
    public static final int product_card_price = com.torlanix.R.id.product_card_price;
    public static final int product_card_product_img = com.torlanix.R.id.product_card_product_img;
    public static final int product_card_suggest_price = com.torlanix.R.id.product_card_suggest_price;
    public static final int product_card_title = com.torlanix.R.id.product_card_title;
    public static final int product_first_screen_framelayout = com.torlanix.R.id.product_first_screen_framelayout;
    public static final int product_floating_toolbox = com.torlanix.R.id.product_floating_toolbox;
    public static final int product_maskview = com.torlanix.R.id.product_maskview;
    public static final int product_product_page_bottom_button = com.torlanix.R.id.product_product_page_bottom_button;
    public static final int product_progressbar = com.torlanix.R.id.product_progressbar;
    public static final int product_second_screen_framelayout = com.torlanix.R.id.product_second_screen_framelayout;
    public static final int product_toolbar = com.torlanix.R.id.product_toolbar;
    public static final int product_view_drag_layout = com.torlanix.R.id.product_view_drag_layout;
    public static final int radio_group = com.torlanix.R.id.radio_group;
    public static final int salepage_list_count_title = com.torlanix.R.id.salepage_list_count_title;
    public static final int sc_staff_board_detail = com.torlanix.R.id.sc_staff_board_detail;
    public static final int search_empty_img = com.torlanix.R.id.search_empty_img;
    public static final int search_filter_pay_layout = com.torlanix.R.id.search_filter_pay_layout;
    public static final int search_filter_shipping_layout = com.torlanix.R.id.search_filter_shipping_layout;
    /**
     * The sidebar's top area reuses item_icon and item_text inside each of its entries, so look
     * them up on the entry's view, not on the whole sidebar.
     */
    public static final int sidebar_top_area_announce = com.torlanix.R.id.sidebar_top_area_announce;
    public static final int sidebar_top_area_coupon = com.torlanix.R.id.sidebar_top_area_coupon;
    public static final int sidebar_top_area_discount = com.torlanix.R.id.sidebar_top_area_discount;
    public static final int sidebar_top_area_history = com.torlanix.R.id.sidebar_top_area_history;
    public static final int sidebar_top_area_item_icon = com.torlanix.R.id.sidebar_top_area_item_icon;
    public static final int sidebar_top_area_item_text = com.torlanix.R.id.sidebar_top_area_item_text;
    public static final int staff_board_item_view = com.torlanix.R.id.staff_board_item_view;
    public static final int tv_board_list_header = com.torlanix.R.id.tv_board_list_header;
    /**
     * The ixrorix item's text views are told apart only by these suffixes: brand name, height and
     * staff name.
     */
    public static final int tv_ixrorix_item_brand_name = com.torlanix.R.id.tv_ixrorix_item_brand_name;
    public static final int tv_ixrorix_item_height = com.torlanix.R.id.tv_ixrorix_item_height;
    public static final int tv_ixrorix_item_staff_name = com.torlanix.R.id.tv_ixrorix_item_staff_name;
    public static final int viewholder_product_please_pull_up_textview = com.torlanix.R.id.viewholder_product_please_pull_up_textview;

    private IdResources() {
    }
}
