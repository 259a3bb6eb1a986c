/*
 * Describes one past e-coupon usage record and makes it Parcelable. writeToParcel writes the
 * fields in declaration order, and the Parcel constructor reads them back by position in that same
 * order. CREATOR connects the constructor to the framework, so any field change has to be made at
 * the same position in both methods.
 */
package com.torlanix.data.model.ecoupon;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.torlanix.data.model.gson.TorlanixDate;

/**
 * 歷史兌換券資訊
 */
public class ECouponUsingListData implements Parcelable {

    /**
     * 優惠券Id
     */
    public int ECouponId;

    /**
     * 優惠券名稱
     */
    public String ECouponName;

    /**
     * 使用日期
     * UNIX 格式為秒數
     * UTC Time
     */
    public TorlanixDate UsingDateTime;

    /**
     * 使用來源
     * ex: 店號...etc
     */
    public String UsingSource;

    /**
     * 兌換型態：
     * 13=會員訂單編號
     * 16=自有會員發行
     * null=空資料，API回傳時會多顯示此欄位，前端判斷ExchangeChannelType==新值時，當有效值處理
     */
    public String UsingChannelType;

    /**
     * true表示此電子券已使用 false表示此電子券未使用
     */
    public boolean IsUsing;
    /**
     * 可用截止日
     */
    public TorlanixDate UsingEndDateTime;
    /**
     * 兌換號碼 （查看兌換券明細時要秀在頁面上）
     */
    public int ECouponSlaveId;

    /**
     * 13003001 一般優惠券
     * 13003002 折扣優惠券
     * 13003003 打折優惠券
     */
    @Nullable
    public String DiscountTypeDef;

    /**
     * 代表你有得到這張兌換券
     */
    public boolean IsExchangeLocation;

    /**
     * 代表此兌換券在哪個分店被得到的
     */
    @Nullable
    public Integer ExchangeLocationId;

    public ECouponUsingListData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ECouponId);
        dest.writeString(this.ECouponName);
        // Dates are written as nested Parcelables. A null date is written as a marker and read
        // back as null.
        dest.writeParcelable(this.UsingDateTime, flags);
        dest.writeString(this.UsingSource);
        dest.writeString(this.UsingChannelType);
        // Stored as a single byte, 1 for true and 0 for false. On reading, any nonzero byte means
        // true.
        dest.writeByte(this.IsUsing ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.UsingEndDateTime, flags);
        dest.writeInt(this.ECouponSlaveId);
        // DiscountTypeDef may be null, and writeString and readString carry null through
        // unchanged.
        dest.writeString(this.DiscountTypeDef);
        dest.writeByte(this.IsExchangeLocation ? (byte) 1 : (byte) 0);
        // writeValue keeps the nullable Integer's null distinct from 0. The constructor must read
        // it with readValue at the same final position.
        dest.writeValue(this.ExchangeLocationId);
    }

    /**
     * Reads in exactly the write order. Reading the long-free layout of ints, strings, bytes and
     * Parcelables out of sequence would corrupt every later field.
     */
    public ECouponUsingListData(Parcel in) {
        this.ECouponId = in.readInt();
        this.ECouponName = in.readString();
        this.UsingDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.UsingSource = in.readString();
        this.UsingChannelType = in.readString();
        this.IsUsing = in.readByte() != 0;
        this.UsingEndDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.ECouponSlaveId = in.readInt();
        this.DiscountTypeDef = in.readString();
        this.IsExchangeLocation = in.readByte() != 0;
        this.ExchangeLocationId = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Required by the Parcelable contract under this exact name. It delegates to the Parcel
     * constructor and allocates typed arrays on request.
     */
    public static final Parcelable.Creator<ECouponUsingListData> CREATOR = new Parcelable.Creator<ECouponUsingListData>() {
        @Override
        public ECouponUsingListData createFromParcel(Parcel source) {
            return new ECouponUsingListData(source);
        }

        @Override
        public ECouponUsingListData[] newArray(int size) {
            return new ECouponUsingListData[size];
        }
    };
}
