package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.shoppingcart.v4.BuyExtraReturnCode;

import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The cart's extra-purchase offers: plain buy-extra and the ones unlocked by a spending threshold.
 */
public interface BuyExtraService {

    @GET("/WebAPI/ShoppingCartV4/GetBuyExtra")
    Flowable<BuyExtraReturnCode> getBuyExtra(@Query("shopId") int shopId);

    @GET("/WebAPI/ShoppingCartV4/GetThresholdBuyExtra")
    Flowable<BuyExtraReturnCode> getThresholdBuyExtra(@Query("shopId") int shopId);
}
