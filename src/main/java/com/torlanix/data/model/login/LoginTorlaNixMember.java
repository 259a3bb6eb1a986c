/*
 * Request body for member sign-in: country code, country profile id, phone, password and shop id,
 * serialized under capitalized keys.
 */
package com.torlanix.data.model.login;

import com.google.gson.annotations.SerializedName;

/**
 * Body of LoginNineYiMember: the member's phone (or mail) and password.
 */
public class LoginTorlaNixMember {
    @SerializedName("CountryCode")
    public String countryCode;
    @SerializedName("CountryProfileId")
    public int countryProfileId;
    @SerializedName("CellPhone")
    public String cellPhone;
    @SerializedName("Password")
    public String password;
    @SerializedName("ShopId")
    public int shopId;

    /**
     * Used empty, both ints go out as 0, while a default Gson leaves the null strings out of the
     * JSON.
     */
    public LoginTorlaNixMember() {
    }

    /**
     * Sets all five fields at once, in the same order the JSON lists them.
     */
    public LoginTorlaNixMember(String countryCode, int countryProfileId, String cellPhone, String password, int shopId) {
        this.countryCode = countryCode;
        this.countryProfileId = countryProfileId;
        this.cellPhone = cellPhone;
        this.password = password;
        this.shopId = shopId;
    }
}
