/*
 * Forwards the exchange request's stream to the presenter's listener. Each item is cast to
 * CouponExchangePoint and passed to onExchanged, and an error goes to onError.
 */
package app.coupon.detail;

import app.coupon.contract.CouponExchangeContract;
import app.coupon.exchange.CouponExchangePoint;

import io.reactivex.annotations.NonNull;
import io.reactivex.subscribers.ResourceSubscriber;

/**
 * Observer when user exchanges coupon
 */

public class ExchangeCouponSubscriber extends ResourceSubscriber {
    public final CouponExchangeContract.ExchangeListener callback;

    public ExchangeCouponSubscriber(CouponDetailPresenter presenter, CouponExchangeContract.ExchangeListener callback) {
        this.callback = callback;
    }
    @Override
    public void onError(@NonNull Throwable e) {
        callback.onError(e);
    }

    @Override
    public void onNext(Object o) {
        CouponExchangePoint point = (CouponExchangePoint) o;
        callback.onExchanged(point);
    }

    /**
     * Completion is not passed to the listener; only items and errors reach it.
     */
    @Override
    public void onComplete() {

    }
}
