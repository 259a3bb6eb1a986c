package com.torlanix.data.model.login;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of the third-party register-status calls; Data holds the session token to go on with.
 */
public class LoginThirdPartyReturnCode {
    @SerializedName("ReturnCode")
    public String ReturnCode;
    @SerializedName("Message")
    public String Message;
    @SerializedName("Data")
    public LoginThirdPartyData Data;

    public String getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    public LoginThirdPartyData getData() {
        return Data;
    }
}
