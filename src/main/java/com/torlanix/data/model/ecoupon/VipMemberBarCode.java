package com.torlanix.data.model.ecoupon;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * The member's VIP barcode shown when a coupon is verified with the member card.
 */
public class VipMemberBarCode implements Parcelable {
    @SerializedName("BarCode")
    public String BarCode;
    @SerializedName("BarCodeType")
    public String BarCodeType;

    // The parcel carries the same JSON the server sent, so every field survives the trip.
    public static final Creator<VipMemberBarCode> CREATOR = new Creator<VipMemberBarCode>() {
        @Override
        public VipMemberBarCode createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), VipMemberBarCode.class);
        }

        @Override
        public VipMemberBarCode[] newArray(int size) {
            return new VipMemberBarCode[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(new Gson().toJson(this));
    }
}
