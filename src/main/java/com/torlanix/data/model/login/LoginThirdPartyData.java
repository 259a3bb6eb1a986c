/*
 * Wraps the session token that a third-party register-status answer carries in its Data.
 */
package com.torlanix.data.model.login;

import com.google.gson.annotations.SerializedName;

/**
 * Data of LoginThirdPartyReturnCode.
 */
public class LoginThirdPartyData {
    @SerializedName("Token")
    public String Token;

    public String getToken() {
        return Token;
    }
}
