package com.torlanix.data.model.shoppingcart.v4;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Gift coupons of the cart grouped with the sale pages they give.
 */
public class SalePageGiftECouponGroup {
    @SerializedName("ECouponList")
    public List<com.torlanix.data.model.ecoupon.ECouponCouponDetail> eCouponList;
}
