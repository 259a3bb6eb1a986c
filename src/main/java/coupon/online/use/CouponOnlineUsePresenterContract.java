package coupon.online.use;

import app.coupon.exchange.CouponSummary;

/** What the coupon picker's view and adapter ask of its presenter. */
public interface CouponOnlineUsePresenterContract {
    int getSelectedCouponSlaveId();

    void setSelectedCoupon(CouponSummary coupon);

    void refresh();

    void openCouponDetail(CouponSummary couponSummary);

    int getDefaultPosition();
}
