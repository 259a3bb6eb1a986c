/*
 * Request body for changing a member's password: the shop id plus the old and new password, sent
 * under capitalized JSON keys.
 */
package com.torlanix.data.model.login;

import com.google.gson.annotations.SerializedName;

/**
 * Body of ChangeNineYiMemberPassword.
 */
public class ChangeTorlaNixMemberPassword {
    @SerializedName("ShopId")
    public int shopId;
    @SerializedName("OldPassword")
    public String oldPassword;
    @SerializedName("NewPassword")
    public String newPassword;

    /**
     * The empty constructor leaves shopId at 0 and both passwords null until they are set.
     */
    public ChangeTorlaNixMemberPassword() {
    }

    public ChangeTorlaNixMemberPassword(int shopId, String oldPassword, String newPassword) {
        this.shopId = shopId;
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }
}
