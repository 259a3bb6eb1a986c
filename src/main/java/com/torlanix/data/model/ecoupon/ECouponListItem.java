/*
 * Holds one e-coupon list entry and passes it between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed order. The Parcel constructor reads them back in that
 * same order, and CREATOR is the hook the framework calls to rebuild instances or arrays. The
 * parcel carries no field names or tags, so adding, removing or reordering a field on only one
 * side makes every later read pick up the wrong data.
 */
package com.torlanix.data.model.ecoupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.gson.TorlanixDate;

import java.math.BigDecimal;

public class ECouponListItem implements Parcelable {
    public int ECouponId;
    public int ShopId;
    public String Name;
    public String ECouponTypeDef;
    /**
     * Starts at zero for objects built with the no-arg constructor. The Parcel constructor
     * overwrites it with whatever was written, including null.
     */
    public BigDecimal DiscountPrice = BigDecimal.ZERO;
    public TorlanixDate StartDateTime;
    public TorlanixDate EndDateTime;
    public TorlanixDate UsingStartDateTime;
    public TorlanixDate UsingEndDateTime;
    public boolean IsAppDrawOut;
    public boolean IsWebDrawOut;
    public boolean IsOnline;
    public boolean IsOffline;
    public boolean HasECouponUsingMinPrice;
    public BigDecimal ECouponUsingMinPrice = BigDecimal.ZERO;
    public boolean HasRemainedECoupon;
    public int CouponTotalCount;
    public String TicketDisplayText;
    /**
     * 可用產品類別
     * <p>
     * true: 指定產品 <br>
     * false: 全館商品
     * </p>
     */
    public boolean IsApplicableForSomeProducts;
    public String DiscountTypeDef;
    public double DiscountPercent;
    public String UseDurationType;

    /**
     * Leaves each field at its Java default except the two BigDecimal amounts, which start at
     * zero.
     */
    public ECouponListItem() {
    }

    @Override
    public int describeContents() {
        // Zero tells the framework that the written contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ECouponId);
        dest.writeInt(this.ShopId);
        dest.writeString(this.Name);
        dest.writeString(this.ECouponTypeDef);
        // writeValue records a type tag before the data, so a null amount comes back as null. The
        // matching readValue is given a class loader that can resolve BigDecimal.
        dest.writeValue(this.DiscountPrice);
        // A null date is written as a null marker, and readParcelable returns null for it.
        dest.writeParcelable(this.StartDateTime, flags);
        dest.writeParcelable(this.EndDateTime, flags);
        dest.writeParcelable(this.UsingStartDateTime, flags);
        dest.writeParcelable(this.UsingEndDateTime, flags);
        // Each boolean goes out as one byte, 1 or 0. The reader treats any nonzero byte as true.
        dest.writeByte(this.IsAppDrawOut ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsWebDrawOut ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsOnline ? (byte) 1 : (byte) 0);
        dest.writeByte(this.IsOffline ? (byte) 1 : (byte) 0);
        dest.writeByte(this.HasECouponUsingMinPrice ? (byte) 1 : (byte) 0);
        dest.writeValue(this.ECouponUsingMinPrice);
        dest.writeByte(this.HasRemainedECoupon ? (byte) 1 : (byte) 0);
        dest.writeInt(this.CouponTotalCount);
        dest.writeString(this.TicketDisplayText);
        dest.writeByte(this.IsApplicableForSomeProducts ? (byte) 1 : (byte) 0);
        dest.writeString(this.DiscountTypeDef);
        dest.writeDouble(this.DiscountPercent);
        dest.writeString(this.UseDurationType);
    }

    public ECouponListItem(Parcel in) {
        this.ECouponId = in.readInt();
        this.ShopId = in.readInt();
        this.Name = in.readString();
        this.ECouponTypeDef = in.readString();
        // The cast holds because this position in the parcel carries whatever BigDecimal or null
        // writeToParcel wrote here.
        this.DiscountPrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.StartDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.EndDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.UsingStartDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.UsingEndDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.IsAppDrawOut = in.readByte() != 0;
        this.IsWebDrawOut = in.readByte() != 0;
        this.IsOnline = in.readByte() != 0;
        this.IsOffline = in.readByte() != 0;
        this.HasECouponUsingMinPrice = in.readByte() != 0;
        this.ECouponUsingMinPrice = (BigDecimal) in.readValue(BigDecimal.class.getClassLoader());
        this.HasRemainedECoupon = in.readByte() != 0;
        this.CouponTotalCount = in.readInt();
        this.TicketDisplayText = in.readString();
        this.IsApplicableForSomeProducts = in.readByte() != 0;
        this.DiscountTypeDef = in.readString();
        this.DiscountPercent = in.readDouble();
        this.UseDurationType = in.readString();
    }

    /**
     * The framework finds this field by the name CREATOR. createFromParcel delegates to the Parcel
     * constructor, and newArray only allocates an empty array of the requested size.
     */
    public static final Parcelable.Creator<ECouponListItem> CREATOR = new Parcelable.Creator<ECouponListItem>() {
        @Override
        public ECouponListItem createFromParcel(Parcel source) {
            return new ECouponListItem(source);
        }

        @Override
        public ECouponListItem[] newArray(int size) {
            return new ECouponListItem[size];
        }
    };
}
