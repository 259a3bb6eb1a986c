package app.coupon.filter

/** The coupon-detail state CouponFilter holds; no caller reads a member of it yet. */
class CouponDetailPresenter
