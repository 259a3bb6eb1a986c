package com.torlanix.data.model.ecoupon;

import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.gson.TorlanixDate;
import java.math.BigDecimal;

/**
 * A coupon offered in the shopping cart.
 */
public class ECouponCouponDetail {
    @SerializedName("Id")
    public long Id;
    @SerializedName("ECouponId")
    public int ECouponId;
    @SerializedName("Name")
    public String Name;
    @SerializedName("DiscountTypeDef")
    public String DiscountTypeDef;
    @SerializedName("DiscountPercent")
    public Double DiscountPercent;
    @SerializedName("DiscountPrice")
    public BigDecimal DiscountPrice;
    @SerializedName("ECouponMaxDiscountLimit")
    public BigDecimal eCouponMaxDiscountLimit;
    @SerializedName("ECouponUsingMinPrice")
    public BigDecimal ECouponUsingMinPrice;
    @SerializedName("IsSelected")
    public boolean IsSelected;
    @SerializedName("IsUsing")
    public boolean IsUsing;
    @SerializedName("UsingEndDateTime")
    public TorlanixDate UsingEndDateTime;
}
