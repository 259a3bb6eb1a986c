/*
 * Holds the data needed to show an e-coupon verification view: ids, a barcode type, a timestamp, a
 * nested VipMemberBarCode, a coupon code and three custom verification strings. It is passed
 * between components as a Parcelable. Fields go out in writeToParcel and come back in the Parcel
 * constructor in one shared order. Reads are positional, so the two methods must change together.
 */
package com.torlanix.data.model.ecoupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.torlanix.data.model.gson.TorlanixDate;

/**
 * <pre>
 * 驗證電子券的資訊
 * </pre>
 */
public class ECouponVerifyData implements Parcelable {

    /**
     * 來自兌換券的id (ECouponId)
     */
    public int ECouponId;

    /**
     * 來自優惠券的 slaveId(ECouponSlaveId)
     */
    public int ECouponSlaveId;

    /**
     * 11001001 = 會員VIP證
     * 11001002 = 订单确认码
     */
    public String BarCodeTypeDef;

    /**
     * 驗證電子券的時間
     */
    public long BarCodeTimeStamp;

    /**
     * <pre>
     * 是否使用自訂兌換驗證碼：
     * {@code true}：待驗證資料會顯示自訂兌換標題跟驗證碼
     * {@code false}：一般驗證顯示方式
     * </pre>
     */
    public boolean IsUsingCustomVerificationCode;

    /**
     * 顯示在驗證電子券的條碼，只有 {@link ECouponVerifyData#BarCodeTypeDef} 是 11001001 = 會員VIP證 時才有值，
     * 其餘的時候都為空
     */
    public VipMemberBarCode VipMemberBarCode;

    /**
     * 顯示在驗證電子券的驗證碼，只有 {@link ECouponVerifyData#BarCodeTypeDef} 是 11001002 = 电子券号码 時才有值，
     * 其餘的時候都為空
     */
    public String ECouponCode;

    /**
     * The three custom code strings are written and read one after another in numeric order, and
     * each may be null.
     */
    public String ECouponCustomVerificationCode1;
    public String ECouponCustomVerificationCode2;
    public String ECouponCustomVerificationCode3;


    public TorlanixDate UsingDateTime;

    /**
     * A plain int rather than a boxed Integer, so a missing location can only come back as 0,
     * never as null.
     */
    public int ExchangeLocationId;

    public ECouponVerifyData() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.ECouponId);
        dest.writeInt(this.ECouponSlaveId);
        dest.writeString(this.BarCodeTypeDef);
        // The timestamp is a long and must be read with readLong. Reading it as an int would
        // misalign all later fields.
        dest.writeLong(this.BarCodeTimeStamp);
        dest.writeByte(this.IsUsingCustomVerificationCode ? (byte) 1 : (byte) 0);
        // The nested barcode object writes itself with its own writeToParcel. On reading,
        // VipMemberBarCode's class loader is needed to find its CREATOR, and a null barcode comes
        // back as null.
        dest.writeParcelable(this.VipMemberBarCode, flags);
        dest.writeString(this.ECouponCode);
        dest.writeString(this.ECouponCustomVerificationCode1);
        dest.writeString(this.ECouponCustomVerificationCode2);
        dest.writeString(this.ECouponCustomVerificationCode3);
        dest.writeParcelable(this.UsingDateTime, flags);
        dest.writeInt(this.ExchangeLocationId);
    }

    public ECouponVerifyData(Parcel in) {
        this.ECouponId = in.readInt();
        this.ECouponSlaveId = in.readInt();
        this.BarCodeTypeDef = in.readString();
        this.BarCodeTimeStamp = in.readLong();
        // Any nonzero byte becomes true, matching the 1/0 byte written for this flag.
        this.IsUsingCustomVerificationCode = in.readByte() != 0;
        this.VipMemberBarCode = in.readParcelable(VipMemberBarCode.class.getClassLoader());
        this.ECouponCode = in.readString();
        this.ECouponCustomVerificationCode1 = in.readString();
        this.ECouponCustomVerificationCode2 = in.readString();
        this.ECouponCustomVerificationCode3 = in.readString();
        this.UsingDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        // This is the last read and mirrors the final writeInt. Any field added after it must be
        // appended to both methods.
        this.ExchangeLocationId = in.readInt();
    }

    /**
     * The framework looks this up by name to rebuild instances from a Parcel. It only delegates to
     * the Parcel constructor or allocates an array.
     */
    public static final Parcelable.Creator<ECouponVerifyData> CREATOR = new Parcelable.Creator<ECouponVerifyData>() {
        @Override
        public ECouponVerifyData createFromParcel(Parcel source) {
            return new ECouponVerifyData(source);
        }

        @Override
        public ECouponVerifyData[] newArray(int size) {
            return new ECouponVerifyData[size];
        }
    };
}
