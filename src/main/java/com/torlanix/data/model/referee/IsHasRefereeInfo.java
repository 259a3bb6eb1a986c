package com.torlanix.data.model.referee;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of GetIsHasReferee: whether the member has a referee, and who.
 */
public class IsHasRefereeInfo {
    @SerializedName("ReturnCode")
    public String returnCode;
    @SerializedName("Message")
    public String message;
    @SerializedName("Data")
    public RefereeInfo data;
}
