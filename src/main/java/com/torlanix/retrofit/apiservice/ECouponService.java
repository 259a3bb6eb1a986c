/*
 * Declares the Retrofit endpoints for the coupon feature. They list shop and member coupons, fetch
 * a coupon's detail and eligible products, claim coupons by id, by code or by automatic first
 * download, and redeem points for coupons. They also verify or barcode a held coupon, refund
 * exchanged points and read usage history. Each method only describes an HTTP request: Retrofit
 * generates the implementation, issues the request when the returned Flowable is subscribed, and
 * converts the response body into the declared model. Most calls carry the shop id as a query
 * parameter, while a few send a body object or embed ids in the path.
 */
package com.torlanix.retrofit.apiservice;

import androidx.annotation.Nullable;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.ecoupon.ECouponFirstDownloadByAutoRequest;
import com.torlanix.data.model.ecoupon.ECouponFirstDownloadByAutoResponse;
import com.torlanix.data.model.ecoupon.ECouponFirstDownloadByECouponId;
import com.torlanix.data.model.ecoupon.ECouponIncludeDetail;
import com.torlanix.data.model.ecoupon.ECouponListResponse;
import com.torlanix.data.model.ecoupon.ECouponMemberList;
import com.torlanix.data.model.ecoupon.ECouponPointListResponse;
import com.torlanix.data.model.ecoupon.ECouponProductCategoryReturnCode;
import com.torlanix.data.model.ecoupon.ECouponProductListReturnCode;
import com.torlanix.data.model.ecoupon.ECouponShopECouponList;
import com.torlanix.data.model.ecoupon.ECouponStatusList;
import com.torlanix.data.model.ecoupon.ECouponStatusListBody;
import com.torlanix.data.model.ecoupon.ECouponUsingList;
import com.torlanix.data.model.ecoupon.ECouponVerify;
import com.torlanix.data.model.ecoupon.ExchangePointCouponReturnCode;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * E-Coupon retrofit API
 */
public interface ECouponService {

    /**
     * The shop id travels as a query parameter even though this is a POST, so no request body is
     * sent.
     */
    @POST("/Webapi/ECoupon/GetList")
    Flowable<ECouponListResponse> getECouponList(@Query("ShopId") int shopId);

    @GET("/Webapi/ECoupon/GetECouponListWithoutCode")
    Flowable<ECouponShopECouponList> getECouponListWithoutCode(@Query("ShopId") int shopId);

    @POST("/webapi/ecoupon/GetPointExchangeECouponList")
    Flowable<ECouponPointListResponse> getECouponPointList(@Query("ShopId") int shopId);

    /**
     * The filter criteria are serialized into the request body instead of being sent as query
     * parameters.
     */
    @POST("/Webapi/ECoupon/GetMemberECouponStatusList/")
    Flowable<ECouponStatusList> getMemberECouponStatusList(@Body ECouponStatusListBody eCouponStatusListBody);

    /**
     * The first argument is sent under the query name "id", not "ShopId". The long slave id
     * selects one held copy of a coupon rather than the coupon itself.
     */
    @GET("/WebApi/ECoupon/GetECouponDetail/")
    Flowable<ECouponIncludeDetail> getECouponDetail(
            @Query("id") int shopId, @Query("eCouponSlaveId") long eCouponSlaveId);

    /**
     * The product list is paged, so startIndex 40 with maxCount 20 asks for up to twenty items
     * starting at position 40. The shop and coupon ids are written into the URL path as text.
     */
    @GET("/WebApi/ECoupon/GetSalePageList/{shopId}/{eCouponId}")
    Flowable<ECouponProductListReturnCode> getECouponProductList(@Path("shopId") int shopId,
                                                                 @Path("eCouponId") int eCouponId,
                                                                 @Query("categoryId") int categoryId,
                                                                 @Query("startIndex") int startIndex,
                                                                 @Query("maxCount") int maxCount);


    /**
     * Takes the same shop and coupon path segments as the product list, but has no paging or
     * category arguments.
     */
    @GET("/WebApi/ECoupon/GetCategoryList/{shopId}/{eCouponId}")
    Flowable<ECouponProductCategoryReturnCode> getECouponProductCategoryList(@Path("shopId") int shopId,
                                                                             @Path("eCouponId") int eCouponId);

    /**
     * The coupon type is passed through as free text, and Retrofit drops the parameter entirely
     * when it is null.
     */
    @GET("/WebApi/ECoupon/GetMemberECouponList/")
    Flowable<ECouponMemberList> getMemberECouponList(@Query("ShopId") int shopId,
                                                     @Query("ECouponType") String eCouponType);

    /**
     * The response is typed as a plain String rather than a model, so no model mapping happens for
     * this call here.
     */
    @POST("/WebApi/ECoupon/GetMemberECouponListByUsingDateTime")
    Flowable<String> getMemberECouponListByUsingDateTime(@Query("ShopId") int shopId);

    /**
     * Whatever its parameter name, the first argument is sent as the ECouponId query value, paired
     * with the GUID.
     */
    @POST("/WebApi/ECoupon/SetMemberECouponByECouponId/")
    Flowable<ReturnCode> setMemberECouponByECouponId(
            @Query("ECouponId") int shopId, @Query("GUID") String gUID);

    /**
     * Uses the same coupon id and GUID pairing as setMemberECouponByECouponId, but returns a
     * first-download result model instead of a ReturnCode.
     */
    @POST("/WebApi/ECoupon/SetMemberFirstDownloadECouponByECouponId/")
    Flowable<ECouponFirstDownloadByECouponId> setMemberFirstDownloadECouponByECouponId(
            @Query("eCouponId") int eCouponId, @Query("GUID") String gUID);

    /**
     * The automatic first download sends its inputs as a body object, not as query parameters.
     */
    @POST("/webapi/ECoupon/SetMemberFirstDownloadECouponByAuto")
    Flowable<ECouponFirstDownloadByAutoResponse> setMemberFirstDownloadECouponByAuto(
            @Body ECouponFirstDownloadByAutoRequest eCouponFirstDownloadByAutoRequest);

    /**
     * The member-entered code and the GUID travel as query parameters on the POST.
     */
    @POST("/WebApi/ECoupon/SetMemberECouponByCode")
    Flowable<ReturnCode> setMemberECouponByCode(
            @Query("ShopId") int shopId, @Query("Code") String code, @Query("GUID") String guid);

    @POST("/WebApi/ECoupon/RedeemPointExchangeECoupon?source=AndroidApp&device=Mobile")
    Flowable<ExchangePointCouponReturnCode> exchangePointCoupon(@Query("ShopId") int shopId,
                                                                @Query("ECouponId") int eCouponId,
                                                                @Query("appVer") String appVer,
                                                                @Nullable @Query("exchangeLocationId") Integer exchangeLocationId,
                                                                @Nullable @Query("outerLocationCode") String outerLocationCode,
                                                                @Nullable @Query("locationName") String locationName,
                                                                @Nullable @Query("exchangeChannel") String exchangeChannel);

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path instead
     * of the host root.
     */
    @POST("WebAPI/ECoupon/Verify?source=AndroidApp&device=Mobile")
    Flowable<ECouponVerify> setECouponVerify(@Query("ShopId") int shopId,
                                             @Query("ECouponId") int eCouponId,
                                             @Query("eCouponSlaveId") long eCouponSlaveId,
                                             @Query("appVer") String appVer);

    /**
     * Returns the same verification model as setECouponVerify and is keyed by the same shop,
     * coupon and slave ids, but sends no appVer and uses lowercase query names.
     */
    @POST("/webapi/ECoupon/GetECouponMemberBarcode")
    Flowable<ECouponVerify> getECouponUsingBarcode(@Query("shopId") int shopId,
                                                   @Query("eCouponId") int eCouponId,
                                                   @Query("eCouponSlaveId") long eCouponSlaveId);

    /**
     * Identifies the held coupon only by its slave id; no coupon id is sent.
     */
    @POST("/WebApi/ECoupon/RefundECouponExchangePoint?source=AndroidApp&device=Mobile")
    Flowable<ReturnCode> refundECouponExchangePoint(@Query("ShopId") int shopId,
                                                                @Query("eCouponSlaveId") long eCouponSlaveId,
                                                                @Query("appVer") String appVer);

    /**
     * Like the verify call, this relative path resolves against the base URL's path rather than
     * the host root.
     */
    @POST("webapi/ECoupon/GetECouponMemberHistoryList")
    Flowable<ECouponUsingList> getEcouponUsingList(@Query("shopId") int shopId);
}
