/*
 * A Gson-mapped request body pairing a shop id with an access token. The empty constructor leaves
 * shopId at 0 and the token null, and the other constructor fills both fields.
 */
package com.torlanix.data.model.ecoupon;

import com.google.gson.annotations.SerializedName;

/**
 * Body of SetMemberFirstDownloadECouponByAuto.
 */
public class ECouponFirstDownloadByAutoRequest {
    @SerializedName("ShopId")
    public int shopId;
    @SerializedName("AccessToken")
    public String accessToken;

    public ECouponFirstDownloadByAutoRequest() {
    }

    public ECouponFirstDownloadByAutoRequest(int shopId, String accessToken) {
        this.shopId = shopId;
        this.accessToken = accessToken;
    }
}
