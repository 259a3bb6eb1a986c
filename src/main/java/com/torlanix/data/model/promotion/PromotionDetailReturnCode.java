package com.torlanix.data.model.promotion;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the promotion detail call: the code, its message and the promotion's detail.
 */
public class PromotionDetailReturnCode {
    @SerializedName("ReturnCode")
    public String returnCode;
    @SerializedName("Message")
    public String message;
    @SerializedName("Data")
    public PromotionDetail data;
}
