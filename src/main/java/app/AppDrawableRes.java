package app;

/** drawable resource ids the code reads through this class; each is the aapt-generated R id. */
public final class AppDrawableRes {

    public static final int icon_payment_711 = com.torlanix.R.drawable.icon_payment_711;
    public static final int icon_payment_family = com.torlanix.R.drawable.icon_payment_family;
    public static final int icon_shipping_alfred_locker = com.torlanix.R.drawable.icon_shipping_alfred_locker;
    public static final int icon_shipping_ok_mart = com.torlanix.R.drawable.icon_shipping_ok_mart;

    private AppDrawableRes() {
    }
}
