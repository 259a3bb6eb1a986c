/*
 * Lists what the detail view calls on its presenter: reloading, a boxed flag that gates
 * cancelling, exchanging by points or gift, cancelling, and a price.
 */
package app.coupon.detail;

import androidx.annotation.NonNull;

import app.coupon.exchange.ECouponModel;
import app.coupon.manager.CouponManager;

import java.math.BigDecimal;

/**
 * What the e-coupon detail screen asks of its presenter.
 */
public interface CouponDetailPresenterContract {

    void loadDetail();

    Boolean isExchangeEnabled();

    void exchangeCoupon(@NonNull ECouponModel item, @NonNull CouponManager.ExchangeType type);

    void cancelExchange(ECouponModel item);

    BigDecimal getPrice();
}
