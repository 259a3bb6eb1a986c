package com.torlanix.data.model.ecoupon;

import com.google.gson.annotations.SerializedName;

/**
 * Body of SetMemberFirstDownloadECouponByAuto.
 */
public class ECouponFirstDownloadByAutoRequest {
    @SerializedName("MemberId")
    public String memberId;
    @SerializedName("AccessToken")
    public String accessToken;

    public ECouponFirstDownloadByAutoRequest() {
    }

    public ECouponFirstDownloadByAutoRequest(String memberId, String accessToken) {
        this.memberId = memberId;
        this.accessToken = accessToken;
    }
}
