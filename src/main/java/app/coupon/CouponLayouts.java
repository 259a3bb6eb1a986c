package app.coupon;

/** layout resource ids the code reads through this class; each is the aapt-generated R id. */
public final class CouponLayouts {

    public static final int coupon_ticket_pre_load = com.torlanix.R.layout.coupon_ticket_pre_load;

    private CouponLayouts() {
    }
}
