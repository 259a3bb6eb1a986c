package app.coupon.contract;

import app.coupon.exchange.CouponExchangePoint;

/**
 * Callbacks of a coupon exchange and of cancelling one.
 */
public interface CouponExchangeContract {

    interface ExchangeListener {
        void onExchanged(CouponExchangePoint exchangePoint);

        void onError(Throwable e);
    }

    /** Keeps what a failed cancel needs to restore the screen. */
    interface CancelListener {
    }
}
