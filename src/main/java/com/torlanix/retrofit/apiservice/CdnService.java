package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.salepagev2info.SalePageV2Info;

import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Cached Web API answers served by the CDN host: the main info of a sale page.
 */
public interface CdnService {

    @GET("/WebAPI/SalePage/GetSalePageV2Info")
    Flowable<SalePageV2Info> getSalePageV2Info(@Query("shopId") int shopId, @Query("salePageId") String salePageId,
                                               @Query("isDefaultLayoutMode") Boolean isDefaultLayoutMode,
                                               @Query("apiVersion") String apiVersion, @Query("source") String source);
}
