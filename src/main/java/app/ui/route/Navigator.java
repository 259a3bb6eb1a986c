package app.ui.route;

import android.content.Context;

import app.ui.navigation.NavigationHelper;

/**
 * The routes the e-coupon detail's buttons take after an exchange or a cancel.
 */
public final class Navigator {

    private Navigator() {
    }

    /** My coupons on the given tab ("coupon", "gift" or "store"). */
    public static void openMyCouponTab(Context context, String destination) {
        NavigationHelper.openGiftList(context, destination);
    }

    public static void openMyCoupons(Context context) {
        NavigationHelper.openMyCoupons(context);
    }

    public static void openCouponDetail(Context context, int couponId, long slaveId, String from) {
        NavigationHelper.openCouponDetail(context, couponId, slaveId, from);
    }

    public static void openShoppingCart(Context context) {
        NavigationHelper.openShoppingCart(context);
    }
}
