package com.torlanix.data.model.ecoupon;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The shop's coupons the member downloaded, as kept in preferences and sent by GetECouponListWithoutCode.
 */
public class ECouponShopECouponList {
    @SerializedName("ShopECouponList")
    public List<ECouponShopECoupon> ShopECouponList;
}
