package app.startup;

/** dimen resource ids the code reads through this class; each is the aapt-generated R id. */
public final class DimenResources {

    public static final int icon_layer_inset = com.torlanix.R.dimen.icon_layer_inset;
    public static final int middle_margin_left = com.torlanix.R.dimen.middle_margin_left;
    public static final int middle_margin_right = com.torlanix.R.dimen.middle_margin_right;
    public static final int sku_left_padding = com.torlanix.R.dimen.sku_left_padding;
    public static final int sku_right_padding = com.torlanix.R.dimen.sku_right_padding;
    public static final int small_margin_bottom = com.torlanix.R.dimen.small_margin_bottom;
    public static final int small_margin_right = com.torlanix.R.dimen.small_margin_right;

    private DimenResources() {
    }
}
