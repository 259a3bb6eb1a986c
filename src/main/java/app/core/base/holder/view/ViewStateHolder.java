package app.core.base.holder.view;

import app.core.coupon.DefaultCouponView;

/**
 * Holds the coupon view the coupon screens show.
 */
public final class ViewStateHolder {
    private static final ViewStateHolder INSTANCE = new ViewStateHolder();

    public DefaultCouponView view;

    public static ViewStateHolder getInstance() {
        return INSTANCE;
    }
}
