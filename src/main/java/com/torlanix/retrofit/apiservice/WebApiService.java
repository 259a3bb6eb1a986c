/*
 * Declares the shop's Web API calls as Retrofit methods; each returns a Flowable, so a request is
 * made when it is subscribed. GETs pass their arguments in the query string, and POSTs either do
 * the same or send a model object, a list or a String as the body through the converter. The
 * push-profile calls are keyed by a device GUID rather than a shop id. Ints and booleans are
 * always sent, while a null String argument is dropped from the query.
 */
package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.layout.LayoutTemplateReturnCode;
import com.torlanix.data.model.memberzone.VIPMemberDisplaySettings;
import com.torlanix.data.model.memberzone.VipMemberDataRoot;
import com.torlanix.data.model.newo2o.LocationDetailListRequest;
import com.torlanix.data.model.newo2o.LocationDetailListResponse;
import com.torlanix.data.model.newo2o.RefundECouponExPointToggleResponse;
import com.torlanix.data.model.notify.AppPushProfile;
import com.torlanix.data.model.php.PhpCouponFirstDownloadByAutoRequest;
import com.torlanix.data.model.php.PhpCouponFirstDownloadByAutoResponse;
import com.torlanix.data.model.referee.IsHasRefereeInfo;
import com.torlanix.data.model.referee.LocationRefereeSetting;
import com.torlanix.data.model.salepage.SalePageRealTimeData;
import com.torlanix.data.model.salepage.SellingQty;
import com.torlanix.data.model.shopapp.ShopStaticSettingByGroupNameKeyResponse;
import com.torlanix.data.model.category.ShopCategoryListReturnCode;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The shop's Web API (web API host): shop settings, sale pages, member data, favorites, push
 * profiles and the store referee.
 */
public interface WebApiService {

    /**
     * groupName and key together pick one static setting of the shop; a null value for either is
     * left out of the query string.
     */
    @GET("/WebAPI/ShopStaticSetting/GetShopStaticSettingByGroupNameKey")
    Flowable<ShopStaticSettingByGroupNameKeyResponse> getGetShopStaticSettingByGroupNameKey(
            @Query("shopId") int shopId, @Query("groupName") String groupName, @Query("key") String key);

    /**
     * Looks up by device GUID alone, with no shop id.
     */
    @GET("/WebAPI/AppPushProfile/GetAllAppPushProfileDataV2")
    Flowable<AppPushProfile> getAllAppPhshProfileDataV2(@Query("guid") String guid);

    /**
     * Posts a whole AppPushProfile, the same type the read above returns, so a profile can be
     * read, changed and sent back.
     */
    @POST("/WebAPI/AppPushProfile/UpdateAppPushProfile")
    Flowable<ReturnCode> updateAppPushProfile(@Body AppPushProfile profile);

    /** Registers the device: Data holds its GUID, uAUTH the auth cookie; the push token may be null. */
    @POST("/WebAPI/AppPushProfile/Register")
    Flowable<ReturnCode> registerDevice(@Query("token") String token, @Query("device") String device);

    /**
     * Ties a push token and an advertising id to a device GUID; any of the four Strings that is
     * null is dropped from the query.
     */
    @POST("/WebAPI/AppPushProfile/RegisterGcmToken")
    Flowable<ReturnCode> registerGcmToken(@Query("guid") String guid, @Query("token") String token,
                                          @Query("device") String device, @Query("advertisingId") String advertisingId);

    @GET("/WebAPI/ShopCategory/GetShopCategoryList")
    Flowable<ShopCategoryListReturnCode> getShopCategoryList(@Query("shopId") int shopId);

    @GET("/WebAPI/ECoupon/GetRefundECouponExchangePointEnabled")
    Flowable<RefundECouponExPointToggleResponse> getRefundECouponExchangePointEnabled(@Query("shopId") int shopId);

    @POST("/WebAPI/Location/GetLocationDetailList")
    Flowable<LocationDetailListResponse> getLocationDetailList(@Body LocationDetailListRequest request);

    @GET("/WebAPI/SalePage/GetIsGiftSalePage")
    Flowable<ReturnCode> getIsGiftSalePage(@Query("salePageId") int salePageId);

    @GET("/WebAPI/SalePage/GetSalePageRealTimeData")
    Flowable<SalePageRealTimeData> getSalePageRealTimeData(@Query("salePageId") int salePageId);

    /**
     * The SKU ids go as a JSON array body, and the answer is a list of SellingQty.
     */
    @POST("/WebAPI/SalePage/GetSellingQty")
    Flowable<ArrayList<SellingQty>> getSellingQty(@Body List<Integer> saleProductSKUIdList);

    /**
     * salePageId comes before shopId here and in the favorite calls, unlike most calls of this
     * interface; both are int, so swapped arguments still compile.
     */
    @POST("/WebAPI/SalePage/AddTrace")
    Flowable<ReturnCode> addTrace(@Query("salePageId") int salePageId, @Query("shopId") int shopId);

    @GET("/WebAPI/LayoutTemplate/GetLayoutTemplateData")
    Flowable<LayoutTemplateReturnCode> getLayoutTemplates(@Query("shopId") int shopId, @Query("label") String label);

    /**
     * isLocationMember is a primitive boolean, so it is always sent as true or false.
     */
    @GET("/WebAPI/VipMember/GetVipMemberData")
    Flowable<VipMemberDataRoot> getVipMemberData(@Query("shopId") int shopId,
                                                 @Query("isLocationMember") boolean isLocationMember);

    @GET("/WebAPI/VipMember/GetVIPMemberDisplaySettings")
    Flowable<VIPMemberDisplaySettings> getMemberDisplaySettings(@Query("shopId") int shopId);

    @GET("/WebAPI/VipMember/GetMemberRightInfo")
    Flowable<ReturnCode> getMemberRightInfo(@Query("shopId") int shopId);

    @GET("/WebAPI/ECoupon/GetMemberCouponPrice")
    Flowable<ReturnCode> getPrice(@Query("shopId") int shopId);

    /**
     * Add and remove answer with a raw String body rather than a ReturnCode model.
     */
    @POST("/WebAPI/Favorite/Add")
    Flowable<String> addFavorite(@Query("salePageId") int salePageId, @Query("shopId") int shopId);

    @POST("/WebAPI/Favorite/Remove")
    Flowable<String> removeFavorite(@Query("salePageId") int salePageId, @Query("shopId") int shopId);

    /**
     * Has no query parameters and no body.
     */
    @POST("/WebAPI/Favorite/MergeMemberFavorites")
    Flowable<String> mergeMemberFavorites();

    /**
     * The request model is sent as the JSON body, and the answer is its matching response model.
     */
    @POST("/WebAPI/Coupon/SetMemberFirstDownloadCouponByAuto")
    Flowable<PhpCouponFirstDownloadByAutoResponse> setMemberFirstDownloadCouponByAuto(
            @Body PhpCouponFirstDownloadByAutoRequest request);

    @GET("/WebAPI/LocationReferee/GetAppRefereeProfile")
    Flowable<LocationRefereeSetting> getAppRefereeProfile(@Query("shopId") int shopId);

    /**
     * guid names the device; isRequireLogin is always sent as true or false.
     */
    @GET("/WebAPI/LocationReferee/GetIsHasReferee")
    Flowable<IsHasRefereeInfo> getIsHasReferee(@Query("shopId") int shopId, @Query("guid") String guid,
                                               @Query("isRequireLogin") boolean isRequireLogin);

    /**
     * cartData is a String body that the caller has already built.
     */
    @POST("/WebAPI/Checkout/RequestPayProcess")
    Flowable<ReturnCode> requestPayProcess(@Body String cartData);
}
