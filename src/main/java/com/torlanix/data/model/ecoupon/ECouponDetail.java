/*
 * A Gson-mapped coupon record that also implements Parcelable by turning itself into one JSON
 * string and back, so it can pass between Android components without a field-by-field parcel
 * layout. Its getters serve the coupon interface. The maximum discount limit reads as zero when
 * absent, while the discount price stays as sent and may be null.
 */
package com.torlanix.data.model.ecoupon;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.torlanix.data.model.gson.TorlanixDate;
import java.math.BigDecimal;

/**
 * A coupon of the shop as the coupon lists send it.
 */
public class ECouponDetail implements IECoupon, Parcelable {
    @SerializedName("Id")
    public int Id;
    @SerializedName("Name")
    public String Name;
    @SerializedName("TypeDef")
    public String TypeDef;
    @SerializedName("DiscountTypeDef")
    public String DiscountTypeDef;
    /**
     * A primitive double, so a missing percent reads as 0.0 with no null check, unlike the boxed
     * field of the cart coupon.
     */
    @SerializedName("DiscountPercent")
    public double DiscountPercent;
    @SerializedName("DiscountPrice")
    public BigDecimal DiscountPrice;
    @SerializedName("ECouponMaxDiscountLimit")
    public BigDecimal ECouponMaxDiscountLimit;
    @SerializedName("ECouponUsingMinPrice")
    public BigDecimal ECouponUsingMinPrice;
    @SerializedName("StartDateTime")
    public TorlanixDate StartDateTime;
    @SerializedName("EndDateTime")
    public TorlanixDate EndDateTime;
    @SerializedName("IsOnline")
    public boolean IsOnline;
    @SerializedName("SalePageId")
    public int SalePageId;
    @SerializedName("CouponTotalCount")
    public int CouponTotalCount;
    /** The coupon's picture, without its scheme. */
    @SerializedName("PicUrl")
    public String PicUrl;
    /** Points a point-exchange coupon costs. */
    @SerializedName("ExchangePointCost")
    public BigDecimal ExchangePointCost;

    public String getDiscountTypeDef() {
        return DiscountTypeDef;
    }

    @Override
    public double getDiscountPercent() {
        return DiscountPercent;
    }

    @Override
    public BigDecimal getDiscountPrice() {
        return DiscountPrice;
    }

    @Override
    public BigDecimal getECouponMaxDiscountLimit() {
        // For example, JSON with no ECouponMaxDiscountLimit yields BigDecimal.ZERO, so callers
        // never get null from this getter.
        return ECouponMaxDiscountLimit == null ? BigDecimal.ZERO : ECouponMaxDiscountLimit;
    }

    @Override
    public boolean isOnline() {
        return IsOnline;
    }

    // The parcel carries the same JSON the server sent, so every field survives the trip.
    public static final Creator<ECouponDetail> CREATOR = new Creator<ECouponDetail>() {
        @Override
        public ECouponDetail createFromParcel(Parcel in) {
            // Reads back the single string written by writeToParcel with a new Gson for each item;
            // the date fields go through TorlanixDate's own JSON adapter.
            return new Gson().fromJson(in.readString(), ECouponDetail.class);
        }

        @Override
        public ECouponDetail[] newArray(int size) {
            return new ECouponDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes the whole object under its JSON keys, so a field added to the class travels
        // without changes to these two methods.
        dest.writeString(new Gson().toJson(this));
    }
}
