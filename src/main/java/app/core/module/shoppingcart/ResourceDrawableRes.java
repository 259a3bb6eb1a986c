package app.core.module.shoppingcart;

/** drawable resource ids the code reads through this class; each is the aapt-generated R id. */
public final class ResourceDrawableRes {

    public static final int bg_shoppingcart_other_bottom = com.torlanix.R.drawable.bg_shoppingcart_other_bottom;
    public static final int bg_shoppingcart_other_middle = com.torlanix.R.drawable.bg_shoppingcart_other_middle;
    public static final int bg_shoppingcart_other_single = com.torlanix.R.drawable.bg_shoppingcart_other_single;
    public static final int bg_shoppingcart_other_top = com.torlanix.R.drawable.bg_shoppingcart_other_top;

    private ResourceDrawableRes() {
    }
}
