/*
 * A Gson-mapped envelope whose Data is an ECouponProductListData holding the count and the product
 * list. Its getters return the fields as sent, null for an absent key.
 */
package com.torlanix.data.model.ecoupon;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of ECoupon/GetSalePageList: the products a coupon applies to.
 */
public class ECouponProductListReturnCode {
    @SerializedName("ReturnCode")
    public String ReturnCode;
    @SerializedName("Message")
    public String Message;
    @SerializedName("Data")
    public ECouponProductListData Data;

    public String getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public ECouponProductListData getData() {
        return Data;
    }
}
