/*
 * A Gson-mapped envelope whose Data is one ECouponVerifyData. The getters return the return code,
 * message and data unchanged, null for any key the answer lacks.
 */
package com.torlanix.data.model.ecoupon;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of ECoupon/Verify and GetECouponMemberBarcode.
 */
public class ECouponVerify {
    @SerializedName("ReturnCode")
    public String ReturnCode;
    @SerializedName("Message")
    public String Message;
    @SerializedName("Data")
    public ECouponVerifyData Data;

    public String getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public ECouponVerifyData getData() {
        return Data;
    }
}
