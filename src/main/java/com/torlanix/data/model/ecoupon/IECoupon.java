package com.torlanix.data.model.ecoupon;

import java.math.BigDecimal;

/**
 * What the discount text of a coupon is made from.
 */
public interface IECoupon {
    String getDiscountTypeDef();

    double getDiscountPercent();

    BigDecimal getDiscountPrice();

    BigDecimal getECouponMaxDiscountLimit();

    // Where and how the coupon can be used; a coupon that does not say is neither.
    default Integer getExchangeLocationId() {
        return null;
    }

    default boolean isExchangeLocation() {
        return false;
    }

    default boolean isHasNormalCoupon() {
        return false;
    }

    default boolean isOffline() {
        return false;
    }

    default boolean isOnline() {
        return false;
    }
}
