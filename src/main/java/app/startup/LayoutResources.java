/*
 * Collects the layout resource ids that screens inflate through this class: the main activity, the
 * CMS view, the product page parts, the sale-page list items and the search filter and order
 * layouts. Each field is copied from com.torlanix.R.layout when the class initializes, and the
 * private constructor keeps the class from being instantiated.
 */
package app.startup;

/** layout resource ids the code reads through this class; each is the aapt-generated R id. */
public final class LayoutResources {

    public static final int actionbar_text_toggle = com.torlanix.R.layout.actionbar_text_toggle;
    public static final int activity_main = com.torlanix.R.layout.activity_main;
    public static final int cms_view_layout = com.torlanix.R.layout.cms_view_layout;
    public static final int fragment_board_detail = com.torlanix.R.layout.fragment_board_detail;
    public static final int ixrorix_item_view = com.torlanix.R.layout.ixrorix_item_view;
    public static final int layout_ixrorix_item = com.torlanix.R.layout.layout_ixrorix_item;
    public static final int layout_ixrorix_list_header = com.torlanix.R.layout.layout_ixrorix_list_header;
    public static final int layout_product_tag_textview = com.torlanix.R.layout.layout_product_tag_textview;
    /**
     * These ints are layout ids meant for a LayoutInflater or setContentView; they are not view
     * ids for findViewById.
     */
    public static final int product_customtoolbar = com.torlanix.R.layout.product_customtoolbar;
    public static final int product_plus_plus = com.torlanix.R.layout.product_plus_plus;
    public static final int salepage_list_count_item = com.torlanix.R.layout.salepage_list_count_item;
    public static final int salepage_list_header_item = com.torlanix.R.layout.salepage_list_header_item;
    public static final int search_filter_main_layout = com.torlanix.R.layout.search_filter_main_layout;
    public static final int search_order_layout = com.torlanix.R.layout.search_order_layout;

    private LayoutResources() {
    }
}
