/*
 * Gson target for the country-list answer: a code and message with the CountryProfile entries a
 * member can pick.
 */
package com.torlanix.data.model.login;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Answer of GetCountryProfileList.
 */
public class GetCountryProfileListResponse {
    @SerializedName("ReturnCode")
    public String ReturnCode;
    @SerializedName("Message")
    public String Message;
    @SerializedName("Data")
    public List<CountryProfile> Data;

    public String getReturnCode() {
        return ReturnCode;
    }

    public String getMessage() {
        return Message;
    }

    /**
     * Null when the JSON has no Data key.
     */
    public List<CountryProfile> getData() {
        return Data;
    }
}
