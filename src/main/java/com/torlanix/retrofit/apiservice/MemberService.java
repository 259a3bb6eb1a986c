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
}
