package com.torlanix.data.model.ecoupon;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * Body of GetMemberECouponStatusList: the coupons whose member state is asked for.
 */
public class ECouponStatusListBody {
    @SerializedName("ShopId")
    public int shopId;
    @SerializedName("ECouponIdList")
    public List<Integer> eCouponIdList;

    public ECouponStatusListBody() {
    }

    public ECouponStatusListBody(int shopId, List<Integer> eCouponIdList) {
        this.shopId = shopId;
        this.eCouponIdList = eCouponIdList;
    }
}
