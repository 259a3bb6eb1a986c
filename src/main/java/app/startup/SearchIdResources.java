/*
 * Collects the view ids of the search filter, which callers look up through this class. Each is
 * copied from com.torlanix.R.id when the class initializes, and the private constructor keeps the
 * class from being instantiated.
 */
package app.startup;

/** id resource ids the code reads through this class; each is the aapt-generated R id. */
public final class SearchIdResources {

    public static final int cb_precise_search_enable = com.torlanix.R.id.cb_precise_search_enable;
    /**
     * The price range spans two fields, edt_price_min and edt_price_max, and each is looked up by
     * its own id.
     */
    public static final int edt_price_max = com.torlanix.R.id.edt_price_max;
    public static final int edt_price_min = com.torlanix.R.id.edt_price_min;
    public static final int reset_text = com.torlanix.R.id.reset_text;
    public static final int search_types_layout = com.torlanix.R.id.search_types_layout;
    public static final int shipping_types_layout = com.torlanix.R.id.shipping_types_layout;
    public static final int tv_search_filter_paytype = com.torlanix.R.id.tv_search_filter_paytype;
    public static final int tv_search_filter_price = com.torlanix.R.id.tv_search_filter_price;
    public static final int tv_search_filter_shipping = com.torlanix.R.id.tv_search_filter_shipping;

    private SearchIdResources() {
    }
}
