package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.memberzone.VIPMemberRegistrationSetting;

import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Member (VIP) settings of the shop.
 */
public interface MemberService {

    @GET("/WebAPI/VipMember/GetVIPMemberItemForRegistrationSetting")
    Flowable<VIPMemberRegistrationSetting> getVIPMemberItemForRegistrationSetting(@Query("shopId") int shopId);

    /** The promotions of the signed-in member's tier (the member zone's exclusive promotions). */
    @GET("/WebAPI/VipMember/GetMemberTierPromotionList")
    Flowable<com.torlanix.data.model.promotion.discount.PromotionDiscount> getMemberTierPromotionList(@Query("shopId") int shopId);
}
