/*
 * Declares the Web API's cart calls as Retrofit methods returning Flowables, so each request runs
 * only on subscription. Reads of the count, the cart and a promotion's detail are GETs keyed by
 * shop id. Changes are POSTs: add and delete pass everything in the query string, while the
 * quantity update and the refresh send a JSON String body built by the caller.
 */
package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.apiresponse.ReturnCode;
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4;

import io.reactivex.Flowable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The shopping cart (ShoppingCartV4) calls of the Web API.
 */
public interface ShoppingCartService {

    /**
     * The count is typed as a String body, not a number, so turning it into one is left to the
     * caller.
     */
    @GET("/WebAPI/ShoppingCartV4/GetCount")
    Flowable<String> getCount(@Query("shopId") int shopId);

    /**
     * A plain read of the cart; refreshShoppingCart returns the same ShoppingCartV4 type after
     * recalculating with the checkout choices.
     */
    @GET("/WebAPI/ShoppingCartV4/GetShoppingCart")
    Flowable<ShoppingCartV4> getShoppingCart(@Query("shopId") int shopId);

    /**
     * optionalTypeDef is the only argument that can be null, and Retrofit then leaves it out; the
     * int ids and qty are always sent.
     */
    @POST("/WebAPI/ShoppingCartV4/AddItem")
    Flowable<ReturnCode> addItem(@Query("shopId") int shopId, @Query("salePageId") int salePageId,
                                 @Query("saleProductSKUId") int saleProductSKUId, @Query("qty") int qty,
                                 @Query("optionalTypeDef") String optionalTypeDef,
                                 @Query("optionalTypeId") int optionalTypeId);

    /**
     * The item to delete is named by sale page, SKU and salePageGroupSeq together; actionText and
     * actionType travel with it as query values.
     */
    @POST("/WebAPI/ShoppingCartV4/DeleteItem")
    Flowable<ReturnCode> deleteItem(@Query("shopId") int shopId, @Query("salePageId") int salePageId,
                                    @Query("saleProductSKUId") int saleProductSKUId,
                                    @Query("salePageGroupSeq") int salePageGroupSeq,
                                    @Query("actionText") String actionText, @Query("actionType") int actionType);

    /** The body is the JSON of a ShoppingCartUpdateQtyValue. */
    @POST("/WebAPI/ShoppingCartV4/UpdateQty")
    Flowable<ReturnCode> updateShoppingCartQty(@Body String shoppingCartUpdateQtyValue);

    /** The cart recalculated with the member's choices (the checkout JSON: pay type, shipping and delivery types). */
    @POST("/WebAPI/ShoppingCartV4/RefreshShoppingCart")
    Flowable<ShoppingCartV4> refreshShoppingCart(@Query("shopId") int shopId, @Body String checkoutJson);

    /** A (reach-quantity) promotion's detail and rule text. */
    @GET("/WebAPI/Promotion/GetDetail")
    Flowable<com.torlanix.data.model.promotion.PromotionDetailReturnCode> getPromotionDetail(@Query("shopId") int shopId,
                                                                                            @Query("promotionId") int promotionId);
}
