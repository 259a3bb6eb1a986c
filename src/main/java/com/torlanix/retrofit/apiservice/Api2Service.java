package com.torlanix.retrofit.apiservice;

import com.torlanix.data.model.php.PhpCouponList;
import com.torlanix.data.model.php.PhpCouponTakeStatus;
import com.torlanix.data.model.php.PhpCouponUseStatus;

import io.reactivex.Flowable;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The coupon service on the API2 host: a coupon's detail, taking and using it, its serial numbers
 * and the member's coupons.
 */
public interface Api2Service {

    @GET("/api/coupon/detail")
    Flowable<PhpCouponList> couponDetail(@Query("coupon_id") int couponId);

    @POST("/api/coupon/take")
    Flowable<PhpCouponTakeStatus> takeCoupon(@Query("coupon_id") int couponId);

    @POST("/api/coupon/serial_number")
    Flowable<PhpCouponUseStatus> getCouponSerialNumber(@Query("coupon_id") int couponId);

    @POST("/api/coupon/use")
    Flowable<PhpCouponUseStatus> useCoupon(@Query("coupon_id") int couponId, @Query("latitude") double latitude,
                                           @Query("longitude") double longitude);

    @GET("/api/coupon/my")
    Flowable<PhpCouponList> getMyCoupon(@Query("shop_id") int shopId);
}
