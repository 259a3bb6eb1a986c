/*
 * Declares the promotion engine's Retrofit calls; each returns a Flowable, so its request is made
 * when that Flowable is subscribed. The detail, sale-page-list, matched-cart and user-scope calls
 * are GETs whose arguments all go in the query string and each names the shop by id. The basket
 * calculation is the one POST and sends a ready-built JSON String as its body instead. The int
 * arguments are always sent, while a null String argument is left out of the query by Retrofit.
 */
package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.promotion.v3.PromotionEngineCalculateReturnCode;
import com.torlanix.data.model.promotion.v3.PromotionEngineDetail;
import com.torlanix.data.model.promotion.v3.PromotionEngineIsMatchedUserScopesReturnCode;
import com.torlanix.data.model.promotion.v3.PromotionEngineMatchedCartSalePageListReturnCode;
import com.torlanix.data.model.promotion.v3.PromotionEngineSalePageList;

import io.reactivex.Flowable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The promotion engine: a promotion's detail, its sale pages and the basket calculation.
 */
public interface PromotionService {

    /**
     * apiVersion and source are Strings, so Retrofit drops either one from the query when it is
     * null; shopId and promotionId are ints and always go out.
     */
    @GET("/WebAPI/PromotionEngine/GetDetail")
    Flowable<PromotionEngineDetail> getPromotionEngineDetail(@Query("shopId") int shopId,
                                                             @Query("promotionId") int promotionId,
                                                             @Query("apiVersion") String apiVersion,
                                                             @Query("source") String source);

    /**
     * Every int argument is sent as given, so the caller keeps the paging state in startIndex and
     * maxCount and must pass a categoryId even when it does not narrow the list. tagIds is a
     * single String, and a null value drops the parameter.
     */
    @GET("/WebAPI/PromotionEngine/GetSalePageList")
    Flowable<PromotionEngineSalePageList> getPromotionEngineSalePageList(@Query("shopId") int shopId,
                                                                         @Query("promotionId") int promotionId,
                                                                         @Query("categoryId") int categoryId,
                                                                         @Query("startIndex") int startIndex,
                                                                         @Query("maxCount") int maxCount,
                                                                         @Query("tagIds") String tagIds);

    /** The body is the JSON of a PromotionEngineCalculateRequest. */
    @POST("/WebAPI/PromotionEngine/GetBasketListAfterCalculate")
    Flowable<PromotionEngineCalculateReturnCode> getPromotionEngineBasketListAfterCalculate(
            @Body String promotionEngineCalculateRequest, @Query("source") String source);

    /** The cart's items that belong to the promotion. */
    @GET("/WebAPI/PromotionEngine/GetMatchedCartSalePageList")
    Flowable<PromotionEngineMatchedCartSalePageListReturnCode> getMatchedCartSalePageList(@Query("shopId") int shopId,
                                                                                         @Query("promotionId") int promotionId,
                                                                                         @Query("source") String source);

    /** Whether the member is one the promotion is for (its member tiers). */
    @GET("/WebAPI/PromotionEngine/IsMatchedUserScopes")
    Flowable<PromotionEngineIsMatchedUserScopesReturnCode> isMatchedUserScopes(@Query("shopId") int shopId,
                                                                              @Query("promotionId") int promotionId);
}
