package com.torlanix.data.model.apiresponse;

import com.google.gson.annotations.SerializedName;

/**
 * The plain answer of most Web API calls: a code such as API0001, its message and a text payload.
 */
public class ReturnCode {
    @SerializedName("ReturnCode")
    public String ReturnCode;
    @SerializedName("Message")
    public String Message;
    @SerializedName("Data")
    public String Data;
    @SerializedName("uAUTH")
    public String uAUTH;

    public String getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public String getData() {
        return Data;
    }
}
