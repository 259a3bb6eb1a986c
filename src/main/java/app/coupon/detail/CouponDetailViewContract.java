package app.coupon.detail;

/**
 * The e-coupon detail screen as its presenter sees it.
 */
public interface CouponDetailViewContract {

    void setPresenter(CouponDetailPresenterContract presenter);
}
