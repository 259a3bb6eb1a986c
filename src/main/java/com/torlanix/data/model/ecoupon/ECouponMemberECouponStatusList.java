/*
 * Carries a member's status for one e-coupon slave record, such as its code, whether it can be
 * used, its validity window and its exchange location. It moves between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor share one field order, because values are
 * read back purely by position.
 */
package com.torlanix.data.model.ecoupon;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.torlanix.data.model.gson.TorlanixDate;

public final class ECouponMemberECouponStatusList implements Parcelable {

    /**
     * 兌換券 id
     */
    public long ECouponId;

    /**
     * 兌換券 code
     */
    public String CouponCode;

    /**
     * 判斷是否可使用 true 表示可以使用
     */
    public boolean IsUsing;

    /**
     * true 表是此訂單有使用一般的電子券
     */
    public boolean HasNormalCoupon;

    /**
     * 可使用時間結束時間
     */
    @Nullable
    public TorlanixDate UsingEndDateTime;

    /**
     * 可使用時間開始時間
     */
    @Nullable
    public TorlanixDate UsingStartDateTime;
    /**
     * slave id
     */
    public int ECouponSlaveId;

    /**
     * 使用時間開始類型：
     * 16003002=規則日
     * 16003003=固定天數
     * 16003001=指定日期區間
     * 16003004=永久有效
     */
    public String UseDurationType;

    /**
     * 分店id (若為0代表沒有指定分店(線上)，若為null代表是線上兌換券)
     */
    @Nullable
    public Integer ExchangeLocationId;

    /**
     * 是否代表你有得到這張兌換券
     */
    public boolean IsExchangeLocation;

    /**
     * 代表這張兌換券是在哪邊兌換的
     * 13=會員訂單, 16=自有會員發行
     */
    @Nullable
    public String ECouponSlaveExchangeChannelType;

    public ECouponMemberECouponStatusList() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id is a long, so it is written and read with the 8-byte long calls. Switching only
        // one side to int would shift every field that follows.
        dest.writeLong(this.ECouponId);
        dest.writeString(this.CouponCode);
        dest.writeByte(this.IsUsing ? (byte) 1 : (byte) 0);
        dest.writeByte(this.HasNormalCoupon ? (byte) 1 : (byte) 0);
        // The end date is written before the start date, and the constructor reads them in that
        // same order. A null date round-trips as null.
        dest.writeParcelable(this.UsingEndDateTime, flags);
        dest.writeParcelable(this.UsingStartDateTime, flags);
        dest.writeInt(this.ECouponSlaveId);
        dest.writeString(this.UseDurationType);
        // The boxed Integer goes through writeValue, so null and 0 stay distinct after the round
        // trip. The field's doc gives these two values different meanings.
        dest.writeValue(this.ExchangeLocationId);
        dest.writeByte(this.IsExchangeLocation ? (byte) 1 : (byte) 0);
        dest.writeString(this.ECouponSlaveExchangeChannelType);
    }

    public ECouponMemberECouponStatusList(Parcel in) {
        this.ECouponId = in.readLong();
        this.CouponCode = in.readString();
        this.IsUsing = in.readByte() != 0;
        this.HasNormalCoupon = in.readByte() != 0;
        this.UsingEndDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.UsingStartDateTime = in.readParcelable(TorlanixDate.class.getClassLoader());
        this.ECouponSlaveId = in.readInt();
        this.UseDurationType = in.readString();
        // readValue returns the null or Integer that was written here. The cast fails only if the
        // reads fall out of step with the writes.
        this.ExchangeLocationId = (Integer) in.readValue(Integer.class.getClassLoader());
        this.IsExchangeLocation = in.readByte() != 0;
        this.ECouponSlaveExchangeChannelType = in.readString();
    }

    /**
     * The framework uses this hook to rebuild instances, and it simply delegates to the Parcel
     * constructor.
     */
    public static final Creator<ECouponMemberECouponStatusList> CREATOR = new Creator<ECouponMemberECouponStatusList>() {
        @Override
        public ECouponMemberECouponStatusList createFromParcel(Parcel source) {
            return new ECouponMemberECouponStatusList(source);
        }

        @Override
        public ECouponMemberECouponStatusList[] newArray(int size) {
            return new ECouponMemberECouponStatusList[size];
        }
    };
}
