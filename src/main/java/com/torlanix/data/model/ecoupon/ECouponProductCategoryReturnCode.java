/*
 * A Gson-mapped envelope whose Data is a list of the Category type, named by its full package
 * path. The getters return each field unchanged, or null when its key is missing.
 */
package com.torlanix.data.model.ecoupon;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Answer of ECoupon/GetCategoryList.
 */
public class ECouponProductCategoryReturnCode {
    @SerializedName("ReturnCode")
    public String ReturnCode;
    @SerializedName("Message")
    public String Message;
    @SerializedName("Data")
    public List<com.torlanix.data.model.category.Category> Data;

    public String getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public List<com.torlanix.data.model.category.Category> getData() {
        return Data;
    }
}
