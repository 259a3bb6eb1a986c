package app.data.coupon

/**
 * A coupon as the coupon filter reads it: its kind (e.g. "appfirstdownload").
 */
class CouponModel(val kind: String?)
