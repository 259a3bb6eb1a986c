package app.cart.v4;

/** drawable resource ids the code reads through this class; each is the aapt-generated R id. */
public final class ResourceDrawableRes {

    public static final int shipping_bg_radio_is_lowest = com.torlanix.R.drawable.shipping_bg_radio_is_lowest;

    private ResourceDrawableRes() {
    }
}
