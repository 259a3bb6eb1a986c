package com.torlanix.data.model.login;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the member sign-in and register calls (AuthV3); Data carries the text the screen shows.
 */
public class LoginReturnCode {
    @SerializedName("ReturnCode")
    public String ReturnCode;
    @SerializedName("Message")
    public String Message;
    @SerializedName("Data")
    public String Data;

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
