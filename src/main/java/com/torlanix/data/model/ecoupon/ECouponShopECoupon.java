/*
 * A Gson-mapped pair of a shop id and that shop's ECouponDetail list, declared as an ArrayList so
 * Gson builds that type.
 */
package com.torlanix.data.model.ecoupon;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;
import java.util.List;

/**
 * One shop's coupons in ECouponShopECouponList.
 */
public class ECouponShopECoupon {
    @SerializedName("ShopId")
    public int ShopId;
    @SerializedName("ECouponList")
    public ArrayList<ECouponDetail> ECouponList;
}
