package com.torlanix.data.model.ecoupon;

import java.math.BigDecimal;

/**
 * What the discount text of a coupon is made from.
 */
public interface IECoupon {
    String getDiscountTypeDef();

    Double getDiscountPercent();

    BigDecimal getDiscountPrice();

    BigDecimal getECouponMaxDiscountLimit();
}
