package app.coupon.filter;

/** id resource ids the code reads through this class; each is the aapt-generated R id. */
public final class CouponIds {

    public static final int detail_item_check_detail = com.torlanix.R.id.detail_item_check_detail;
    public static final int detail_item_content = com.torlanix.R.id.detail_item_content;
    public static final int detail_item_title = com.torlanix.R.id.detail_item_title;

    private CouponIds() {
    }
}
