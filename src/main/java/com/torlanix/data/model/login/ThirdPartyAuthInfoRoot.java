/*
 * Gson target for the third-party auth-info answer: a return code and message plus the button text
 * and auth URL in Data.
 */
package com.torlanix.data.model.login;

import com.google.gson.annotations.SerializedName;

/**
 * Answer of GetShopThirdpartyAuthInfo: how the shop's third-party sign-in button is shown.
 */
public class ThirdPartyAuthInfoRoot {
    @SerializedName("ReturnCode")
    public String ReturnCode;
    @SerializedName("Message")
    public String Message;
    @SerializedName("Data")
    public ThirdPartyAuthInfo Data;

    public String getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    /**
     * Null when the answer carries no Data, so check it before reading the button text.
     */
    public ThirdPartyAuthInfo getData() {
        return Data;
    }
}
