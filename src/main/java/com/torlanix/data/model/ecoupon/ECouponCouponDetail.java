/*
 * A Gson-mapped coupon record whose public fields match the JSON keys one to one, with getters
 * that serve the coupon interface. Only the percent getter adds logic: the percent is a nullable
 * Double and reads as 0 when absent. Every other getter returns its field unchanged, so the
 * decimal amounts can come back null.
 */
package com.torlanix.data.model.ecoupon;

import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.gson.TorlanixDate;
import java.math.BigDecimal;

/**
 * A coupon offered in the shopping cart.
 */
public class ECouponCouponDetail implements IECoupon {
    /**
     * The id is a long here while ECouponId is an int. Gson leaves absent primitive fields at 0 or
     * false and absent object fields null.
     */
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
    public BigDecimal ECouponMaxDiscountLimit;
    @SerializedName("Code")
    public String Code;
    @SerializedName("TypeDef")
    public String TypeDef;
    @SerializedName("ECouponTypeDef")
    public String ECouponTypeDef;
    @SerializedName("ShopId")
    public int ShopId;
    @SerializedName("TicketDisplayText")
    public String TicketDisplayText;
    @SerializedName("HasECouponUsingMinPrice")
    public boolean HasECouponUsingMinPrice;
    @SerializedName("IsApplicableForSomeProducts")
    public boolean IsApplicableForSomeProducts;
    @SerializedName("IsOffline")
    public boolean IsOffline;
    @SerializedName("ExchangeLocationId")
    public Integer ExchangeLocationId;
    @SerializedName("UsingStartDateTime")
    public TorlanixDate UsingStartDateTime;
    @SerializedName("ECouponUsingMinPrice")
    public BigDecimal ECouponUsingMinPrice;
    @SerializedName("IsSelected")
    public boolean IsSelected;
    @SerializedName("IsUsing")
    public boolean IsUsing;
    @SerializedName("UsingEndDateTime")
    public TorlanixDate UsingEndDateTime;
    @SerializedName("IsOnline")
    public boolean IsOnline;
    @SerializedName("IsAchieveUsingMinPrice")
    public boolean IsAchieveUsingMinPrice;
    @SerializedName("IsShoppingCartItemsMeetRange")
    public boolean IsShoppingCartItemsMeetRange;

    /**
     * Returned as is, so a coupon without a limit gives null here, unlike ECouponDetail, which
     * maps a missing limit to zero.
     */
    public BigDecimal getECouponMaxDiscountLimit() {
        return ECouponMaxDiscountLimit;
    }

    public boolean isSelected() {
        return IsSelected;
    }

    @Override
    public String getDiscountTypeDef() {
        return DiscountTypeDef;
    }

    /**
     * Unboxing a null Double would throw, so the null check comes first. For example, JSON without
     * DiscountPercent gives 0.0, and 15 gives 15.0.
     */
    @Override
    public double getDiscountPercent() {
        return DiscountPercent == null ? 0 : DiscountPercent;
    }

    @Override
    public BigDecimal getDiscountPrice() {
        return DiscountPrice;
    }

    @Override
    public Integer getExchangeLocationId() {
        return ExchangeLocationId;
    }

    @Override
    public boolean isOffline() {
        return IsOffline;
    }

    @Override
    public boolean isOnline() {
        return IsOnline;
    }
}
