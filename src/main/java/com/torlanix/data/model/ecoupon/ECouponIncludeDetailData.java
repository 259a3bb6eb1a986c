/*
 * Two Gson-mapped fields read from the keys ECouponDetail and MemberECouponStatus; either is null
 * when its key is absent.
 */
package com.torlanix.data.model.ecoupon;

import com.google.gson.annotations.SerializedName;

/**
 * Data of ECouponIncludeDetail.
 */
public class ECouponIncludeDetailData {
    @SerializedName("ECouponDetail")
    public ECouponDetail ECouponDetail;
    @SerializedName("MemberECouponStatus")
    public ECouponMemberECouponStatusList MemberECouponStatus;
}
