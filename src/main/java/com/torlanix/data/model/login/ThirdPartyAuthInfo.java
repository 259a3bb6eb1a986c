/*
 * The shop's third-party sign-in settings: the text for the sign-in button and the auth URL, both
 * read by Gson.
 */
package com.torlanix.data.model.login;

import com.google.gson.annotations.SerializedName;

/**
 * Data of ThirdPartyAuthInfoRoot.
 */
public class ThirdPartyAuthInfo {
    @SerializedName("ThirdPartyBtnContent")
    public String ThirdPartyBtnContent;
    @SerializedName("AuthUrl")
    public String AuthUrl;

    public String getThirdPartyBtnContent() {
        return ThirdPartyBtnContent;
    }

    public String getAuthUrl() {
        return AuthUrl;
    }
}
