/*
 * The signed-in member's VIP profile: member code, full name, phone, email and member card name.
 * All are strings that Gson fills from the capitalized keys and plain getters return.
 */
package com.torlanix.data.model.memberzone;

import com.google.gson.annotations.SerializedName;

/**
 * Data of VipMemberDataRoot.
 */
public class VipMemberData {
    @SerializedName("MemberCode")
    public String MemberCode;
    @SerializedName("FullName")
    public String FullName;
    @SerializedName("CellPhone")
    public String CellPhone;
    @SerializedName("Email")
    public String Email;
    @SerializedName("MemberCardName")
    public String MemberCardName;

    /**
     * Each getter returns null when its key is missing from the answer.
     */
    public String getMemberCode() {
        return MemberCode;
    }

    public String getFullName() {
        return FullName;
    }

    public String getCellPhone() {
        return CellPhone;
    }

    public String getEmail() {
        return Email;
    }

    public String getMemberCardName() {
        return MemberCardName;
    }
}
