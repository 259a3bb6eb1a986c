package app.coupon.ticket.view

/*
 * The coupon product list's ticket cards, by the coupon's state, are the coupon cards of the point
 * exchange list: a coupon that can't be taken any more (used, ended, none left), one the member holds
 * or can take (with its countdown), and one exchanged by points.
 */
typealias CouponTicketBasicView = InvalidCouponView
typealias CouponTicketCountdownView = ExchangeCouponView
typealias CouponTicketTimerView = ExchangeCouponView
typealias CouponTicketExchangeView = ExchangeCouponView
typealias CouponTicketStampView = PointCouponView
typealias CouponTicketSimpleView = PointCouponView
