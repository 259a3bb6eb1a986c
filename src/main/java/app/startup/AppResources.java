package app.startup;

/** drawable resource ids the code reads through this class; each is the aapt-generated R id. */
public final class AppResources {

    public static final int bg_default = com.torlanix.R.drawable.bg_default;
    public static final int btn_filter_check_backgroung = com.torlanix.R.drawable.btn_filter_check_backgroung;
    public static final int btn_product_plus_plus_navi_background = com.torlanix.R.drawable.btn_product_plus_plus_navi_background;
    public static final int ic_cms_nodata = com.torlanix.R.drawable.ic_cms_nodata;
    public static final int salepage_order_radio_btn = com.torlanix.R.drawable.salepage_order_radio_btn;
    public static final int tag_item = com.torlanix.R.drawable.tag_item;

    private AppResources() {
    }
}
