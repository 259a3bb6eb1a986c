package coupon.online.use;

import app.coupon.item2.BaseCoupon;

import java.util.List;

/** What the coupon picker's presenter asks of its view. */
public interface CouponOnlineUseViewContract {
    void setPresenter(CouponOnlineUsePresenterContract presenter);

    void showLoading();

    void showCoupons(List<BaseCoupon> coupons);
}
